package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main;

import app.data.resource.DataRepository;

import factory.InstanceFactory;

public final class ChatViewModelFactory implements InstanceFactory {
  /**
   * Returns a fresh ChatViewModel on every call; callers own its lifetime.
   */
  public static ChatViewModel newInstance(DataRepository dataRepository) {
    return new ChatViewModel(dataRepository);
  }
}
