package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main;

import util.StringDecoder;

import factory.ObjectFactory;

/**
 * Fully qualified class name for `com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.SearchViewModel`.
 */
public final class SearchViewModelKey implements ObjectFactory {
  public static String key() {
    // The key is whatever StringDecoder yields for the class name, so it follows any change to
    // className().
    return StringDecoder.decode(SearchViewModelName.className());
  }
}
