/*
 * Builds a SplashViewModel by passing the given repository straight to its constructor; holds no
 * state.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.splash;

import app.data.resource.DataRepository;


public final class SplashViewModelFactory {
  public static SplashViewModel create(DataRepository dataRepository) {
    return new SplashViewModel(dataRepository);
  }
}
