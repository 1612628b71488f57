/*
 * Supplies UserTypeViewModel's fully qualified class name as a fixed string, which
 * UserTypeViewModelKeyProvider returns as the key.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.user;

public final class UserTypeViewModelName {
  public static String userTypeViewModelClassName() {
    return "com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.user.UserTypeViewModel";
  }
}
