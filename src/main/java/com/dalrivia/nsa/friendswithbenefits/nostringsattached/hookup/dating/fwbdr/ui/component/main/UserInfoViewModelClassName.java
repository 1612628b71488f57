/*
 * Returns the fully qualified UserInfoViewModel class name as a fixed string, which
 * UserInfoViewModelKey passes on.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main;

public final class UserInfoViewModelClassName {
  public static String className() {
    return "com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.UserInfoViewModel";
  }
}
