package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.splash;

import app.data.resource.DataRepository;

import ha.a_2;

public final class SplashViewModelFactory implements a_2 {
  public static SplashViewModel create(DataRepository dataRepository) {
    return new SplashViewModel(dataRepository);
  }
}
