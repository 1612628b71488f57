/*
 * Returns the fully qualified SearchSortViewModel class name as a constant string, which
 * SearchSortViewModelKey consumes.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main;

public final class SearchSortViewModelClassName {
  public static String className() {
    return "com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.SearchSortViewModel";
  }
}
