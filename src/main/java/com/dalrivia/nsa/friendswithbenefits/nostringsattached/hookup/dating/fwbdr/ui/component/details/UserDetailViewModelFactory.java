/*
 * Each call constructs a new UserDetailViewModel from the given DataRepository, with no caching or
 * checks here.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.details;

import app.data.resource.DataRepository;

/**
 * Creates {@link UserDetailViewModel} instances.
 */
public final class UserDetailViewModelFactory {
  /**
   * The repository goes to the constructor unchanged, null included.
   */
  public static UserDetailViewModel newInstance(DataRepository repository) {
    return new UserDetailViewModel(repository);
  }
}
