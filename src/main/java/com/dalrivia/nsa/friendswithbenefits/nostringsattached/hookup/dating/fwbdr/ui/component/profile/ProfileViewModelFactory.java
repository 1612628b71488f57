/*
 * Creates a ProfileViewModel over the given DataRepository with a direct constructor call, so
 * every call returns a new instance.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.profile;

import app.data.resource.DataRepository;


/**
 * A creation functor for {@link ProfileViewModel}.
 */
public final class ProfileViewModelFactory {
  public static ProfileViewModel newInstance(DataRepository repository) {
    return new ProfileViewModel(repository);
  }
}
