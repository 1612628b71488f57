package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.profile;

import dagger.internal.Preconditions;


/**
 * Fully qualified class name for `com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.profile.ProfileViewModel`.
 */
public final class ProfileViewModelKey {
  public static String key() {
    // Derived from className() through checkNotNullFromProvides, so the two must stay in step.
    return Preconditions.checkNotNullFromProvides(ProfileViewModelName.className());
  }
}
