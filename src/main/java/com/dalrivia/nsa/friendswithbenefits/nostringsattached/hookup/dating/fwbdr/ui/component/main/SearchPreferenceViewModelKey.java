package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main;

import factory.InstanceFactory;

import provision.ProvidedValues;

public final class SearchPreferenceViewModelKey implements InstanceFactory {
  /**
   * The key comes from the hard-coded SearchPreferenceViewModel name, passed through
   * ProvidedValues.checkProvided.
   */
  public static String provide() {
    return ProvidedValues.checkProvided(SearchPreferenceViewModelClassName.className());
  }
}
