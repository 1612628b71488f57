package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main;

import dagger.internal.Preconditions;


/**
 * Fully qualified class name for `com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.SearchViewModel`.
 */
public final class SearchViewModelKey {
  public static String key() {
    // The key is whatever checkNotNullFromProvides yields for the class name, so it follows any change to
    // className().
    return Preconditions.checkNotNullFromProvides(SearchViewModelName.className());
  }
}
