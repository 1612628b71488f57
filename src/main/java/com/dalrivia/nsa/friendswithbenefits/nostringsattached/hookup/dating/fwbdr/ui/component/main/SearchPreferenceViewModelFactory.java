/*
 * Constructs a new SearchPreferenceViewModel from the given DataRepository on every call, and
 * nothing is cached or checked for null.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main;

import app.data.resource.DataRepository;


public final class SearchPreferenceViewModelFactory {
  public static SearchPreferenceViewModel newInstance(DataRepository dataRepository) {
    return new SearchPreferenceViewModel(dataRepository);
  }
}
