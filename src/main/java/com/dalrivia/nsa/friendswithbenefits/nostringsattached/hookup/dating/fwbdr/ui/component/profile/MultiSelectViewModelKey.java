package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.profile;

import dagger.internal.Preconditions;


/**
 * Fully qualified class name for `com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.profile.MultiSelectViewModel`.
 */
public final class MultiSelectViewModelKey {
  public static String key() {
    // The key is checkNotNullFromProvides's output for this class name and changes with className().
    return Preconditions.checkNotNullFromProvides(MultiSelectViewModelName.className());
  }
}
