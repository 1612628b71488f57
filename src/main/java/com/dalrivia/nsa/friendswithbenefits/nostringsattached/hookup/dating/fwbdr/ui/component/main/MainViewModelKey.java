package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main;


import dagger.internal.Preconditions;

public final class MainViewModelKey {
  /**
   * The key is whatever Preconditions.checkNotNullFromProvides returns for the MainViewModelName class name.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MainViewModelName.className());
  }
}
