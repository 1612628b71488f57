package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main;

import dagger.internal.Preconditions;


/**
 * The key comes from the hard-coded SearchViewModel name, passed through Preconditions.checkNotNullFromProvides.
 */
public final class SearchViewModelKey {
  public static String provide() {
    // The key is whatever checkNotNullFromProvides yields for the class name, so it follows any change to
    // className().
    return Preconditions.checkNotNullFromProvides(SearchViewModelName.className());
  }
}
