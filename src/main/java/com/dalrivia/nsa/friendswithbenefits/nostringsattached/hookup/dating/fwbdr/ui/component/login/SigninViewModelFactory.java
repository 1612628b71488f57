package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.login;

import factory.GeneratedFactory;
import app.data.resource.DataRepository;

/**
 * Creates {@link SigninViewModel} instances.
 */
public final class SigninViewModelFactory implements GeneratedFactory {
  /**
   * Each call builds a new view model around the given repository.
   */
  public static SigninViewModel newInstance(DataRepository repository) {
    return new SigninViewModel(repository);
  }
}
