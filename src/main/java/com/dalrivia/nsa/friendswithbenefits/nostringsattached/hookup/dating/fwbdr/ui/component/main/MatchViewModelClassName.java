/*
 * Returns the fully qualified MatchViewModel class name as a fixed string, which MatchViewModelKey
 * passes on.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main;

public final class MatchViewModelClassName {
  public static String className() {
    return "com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.MatchViewModel";
  }
}
