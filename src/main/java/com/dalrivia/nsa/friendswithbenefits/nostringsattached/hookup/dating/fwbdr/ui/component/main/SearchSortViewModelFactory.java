/*
 * Returns a new SearchSortViewModel on each call, and it takes no dependencies.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main;


public final class SearchSortViewModelFactory {
  public static SearchSortViewModel newInstance() {
    return new SearchSortViewModel();
  }
}
