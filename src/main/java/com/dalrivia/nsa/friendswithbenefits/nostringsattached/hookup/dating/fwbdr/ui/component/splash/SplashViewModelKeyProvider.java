package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.splash;

import ea.d_2;

import ha.a_2;

public final class SplashViewModelKeyProvider implements a_2 {
  public static String viewModelKey() {
    return d_2.d(SplashViewModelName.viewModelClassName());
  }
}
