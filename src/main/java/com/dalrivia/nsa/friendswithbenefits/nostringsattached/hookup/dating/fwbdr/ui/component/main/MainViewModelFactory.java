package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main;

import app.data.resource.DataRepository;

import factory.ObjectFactory;

/**
 * A creation functor for {@link MainViewModel}.
 */
public final class MainViewModelFactory implements ObjectFactory {
  /**
   * Builds a new MainViewModel on every call. The repository is passed through unchecked.
   */
  public static MainViewModel newInstance(DataRepository repository) {
    return new MainViewModel(repository);
  }
}
