package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.details;

import app.ui.common.ChatManager;

/**
 * Sets the chat manager field of {@link UserDetailActivity}.
 */
public final class UserDetailActivityMembersInjector {
  public static void injectImManager(UserDetailActivity instance, ChatManager imManager) {
    // Direct field write, so imManager must stay visible to this package.
    instance.imManager = imManager;
  }
}
