package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.profile;

import util.StringDecoder;

import factory.ObjectFactory;

/**
 * Fully qualified class name for `com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.profile.OptionEditViewModel`.
 */
public final class OptionEditViewModelKey implements ObjectFactory {
  public static String key() {
    // The result depends entirely on StringDecoder applied to className().
    return StringDecoder.decode(OptionEditViewModelName.className());
  }
}
