package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main;

import app.data.resource.DataRepository;

import factory.InstanceFactory;

public final class SearchViewModelFactory implements InstanceFactory {
  /**
   * Returns a fresh SearchViewModel per call, built around the given repository.
   */
  public static SearchViewModel newInstance(DataRepository dataRepository) {
    return new SearchViewModel(dataRepository);
  }
}
