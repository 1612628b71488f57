package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main;


import dagger.internal.Preconditions;

public final class ChatViewModelKey {
  /**
   * The key comes from the hard-coded ChatViewModel name, passed through
   * Preconditions.checkNotNullFromProvides.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ChatViewModelClassName.className());
  }
}
