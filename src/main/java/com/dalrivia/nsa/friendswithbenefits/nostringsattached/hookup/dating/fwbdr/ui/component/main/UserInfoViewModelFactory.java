/*
 * Builds a new UserInfoViewModel around the given DataRepository on each call, with no caching or
 * null check.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main;

import app.data.resource.DataRepository;


public final class UserInfoViewModelFactory {
  public static UserInfoViewModel newInstance(DataRepository dataRepository) {
    return new UserInfoViewModel(dataRepository);
  }
}
