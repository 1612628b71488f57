package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main;


import dagger.internal.Preconditions;

public final class HomeViewModelKey {
  /**
   * The key comes from the hard-coded HomeViewModel name, passed through
   * Preconditions.checkNotNullFromProvides.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(HomeViewModelClassName.className());
  }
}
