/*
 * Builds a MainViewModel around the given DataRepository with a plain constructor call, so every
 * call returns a new instance.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main;

import app.data.resource.DataRepository;


/**
 * A creation functor for {@link MainViewModel}.
 */
public final class MainViewModelFactory {
  public static MainViewModel newInstance(DataRepository repository) {
    return new MainViewModel(repository);
  }
}
