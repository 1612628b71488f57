/*
 * Each call constructs a new ConversationViewModel from the given DataRepository, with no caching
 * or checks here.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.chat;

import app.data.resource.DataRepository;

/**
 * Creates {@link ConversationViewModel} instances.
 */
public final class ConversationViewModelFactory {
  /**
   * The repository goes to the constructor unchanged, null included.
   */
  public static ConversationViewModel newInstance(DataRepository repository) {
    return new ConversationViewModel(repository);
  }
}
