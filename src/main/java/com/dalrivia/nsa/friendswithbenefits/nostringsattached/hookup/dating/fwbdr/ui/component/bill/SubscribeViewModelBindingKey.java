package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.bill;

import checks.Checks;
import factory.GeneratedFactory;

/**
 * Provides the key under which the view model is bound.
 */
public final class SubscribeViewModelBindingKey implements GeneratedFactory {
  public static String getBindingKey() {
    // The key is the view model's class name, passed through Checks.requireProvided.
    return Checks.requireProvided(SubscribeViewModelClassName.getClassName());
  }
}
