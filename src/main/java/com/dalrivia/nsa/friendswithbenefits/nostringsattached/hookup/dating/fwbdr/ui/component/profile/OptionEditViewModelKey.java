package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.profile;

import dagger.internal.Preconditions;


/**
 * Fully qualified class name for `com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.profile.OptionEditViewModel`.
 */
public final class OptionEditViewModelKey {
  public static String key() {
    // The result depends entirely on checkNotNullFromProvides applied to className().
    return Preconditions.checkNotNullFromProvides(OptionEditViewModelName.className());
  }
}
