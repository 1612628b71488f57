package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main;

import factory.InstanceFactory;

import provision.ProvidedValues;

public final class HomeViewModelKey implements InstanceFactory {
  /**
   * The key comes from the hard-coded HomeViewModel name, passed through
   * ProvidedValues.checkProvided.
   */
  public static String provide() {
    return ProvidedValues.checkProvided(HomeViewModelClassName.className());
  }
}
