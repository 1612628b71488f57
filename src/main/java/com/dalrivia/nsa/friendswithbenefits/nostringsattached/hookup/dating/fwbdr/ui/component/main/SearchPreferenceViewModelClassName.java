/*
 * Returns the fully qualified SearchPreferenceViewModel class name as a constant string, which
 * SearchPreferenceViewModelKey consumes.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main;

public final class SearchPreferenceViewModelClassName {
  public static String className() {
    return "com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.SearchPreferenceViewModel";
  }
}
