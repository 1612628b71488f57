/*
 * Returns the fully qualified HomeViewModel class name as a fixed string, which HomeViewModelKey
 * passes on.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main;

public final class HomeViewModelClassName {
  public static String className() {
    return "com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.HomeViewModel";
  }
}
