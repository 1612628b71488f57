package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.profile;


/**
 * A creation functor for {@link MultiSelectViewModel}.
 */
public final class MultiSelectViewModelFactory {
  public static MultiSelectViewModel newInstance() {
    // Returns a new instance on each call, with no caching.
    return new MultiSelectViewModel();
  }
}
