package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.profile;

import util.StringDecoder;

import factory.ObjectFactory;

/**
 * Fully qualified class name for `com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.profile.ProfileViewModel`.
 */
public final class ProfileViewModelKey implements ObjectFactory {
  public static String key() {
    // Derived from className() through StringDecoder, so the two must stay in step.
    return StringDecoder.decode(ProfileViewModelName.className());
  }
}
