/*
 * Builds a new HomeViewModel around the given DataRepository on each call, with no caching or null
 * check.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main;

import app.data.resource.DataRepository;


public final class HomeViewModelFactory {
  public static HomeViewModel newInstance(DataRepository dataRepository) {
    return new HomeViewModel(dataRepository);
  }
}
