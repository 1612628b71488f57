package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main;

import factory.InstanceFactory;

import provision.ProvidedValues;

public final class MainViewModelKey implements InstanceFactory {
  /**
   * The key is whatever ProvidedValues.checkProvided returns for the MainViewModelName class name.
   */
  public static String provide() {
    return ProvidedValues.checkProvided(MainViewModelName.className());
  }
}
