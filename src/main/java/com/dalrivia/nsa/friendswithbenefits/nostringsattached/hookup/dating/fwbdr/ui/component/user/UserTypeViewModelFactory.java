/*
 * Builds a UserTypeViewModel by passing the given repository straight to its constructor; holds no
 * state.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.user;

import app.data.resource.DataRepository;


public final class UserTypeViewModelFactory {
  public static UserTypeViewModel create(DataRepository dataRepository) {
    return new UserTypeViewModel(dataRepository);
  }
}
