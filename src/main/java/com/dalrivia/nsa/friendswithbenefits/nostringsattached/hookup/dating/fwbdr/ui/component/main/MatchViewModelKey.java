package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main;


import dagger.internal.Preconditions;

public final class MatchViewModelKey {
  /**
   * The key comes from the hard-coded MatchViewModel name, passed through
   * Preconditions.checkNotNullFromProvides.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MatchViewModelClassName.className());
  }
}
