/*
 * Each call constructs a new SigninViewModel from the given DataRepository, with no caching or
 * checks here.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.login;

import app.data.resource.DataRepository;

/**
 * Creates {@link SigninViewModel} instances.
 */
public final class SigninViewModelFactory {
  /**
   * The repository goes to the constructor unchanged, null included.
   */
  public static SigninViewModel newInstance(DataRepository repository) {
    return new SigninViewModel(repository);
  }
}
