/*
 * Builds a new SearchViewModel around the given DataRepository on each call, with no caching or
 * null check.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main;

import app.data.resource.DataRepository;


public final class SearchViewModelFactory {
  public static SearchViewModel newInstance(DataRepository dataRepository) {
    return new SearchViewModel(dataRepository);
  }
}
