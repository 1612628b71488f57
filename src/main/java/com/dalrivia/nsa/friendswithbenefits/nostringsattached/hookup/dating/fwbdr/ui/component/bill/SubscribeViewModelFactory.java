/*
 * Each call constructs a new SubscribeViewModel from the given DataRepository, with no caching or
 * checks here.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.bill;

import app.data.resource.DataRepository;

/**
 * Creates {@link SubscribeViewModel} instances.
 */
public final class SubscribeViewModelFactory {
  /**
   * The repository goes to the constructor unchanged, null included.
   */
  public static SubscribeViewModel newInstance(DataRepository repository) {
    return new SubscribeViewModel(repository);
  }
}
