/*
 * Builds a new ChatViewModel around the given DataRepository on each call, with no caching or null
 * check.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main;

import app.data.resource.DataRepository;


public final class ChatViewModelFactory {
  public static ChatViewModel newInstance(DataRepository dataRepository) {
    return new ChatViewModel(dataRepository);
  }
}
