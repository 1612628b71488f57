package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.profile;

import util.StringDecoder;

import factory.ObjectFactory;

/**
 * Fully qualified class name for `com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.profile.MultiSelectViewModel`.
 */
public final class MultiSelectViewModelKey implements ObjectFactory {
  public static String key() {
    // The key is StringDecoder's output for this class name and changes with className().
    return StringDecoder.decode(MultiSelectViewModelName.className());
  }
}
