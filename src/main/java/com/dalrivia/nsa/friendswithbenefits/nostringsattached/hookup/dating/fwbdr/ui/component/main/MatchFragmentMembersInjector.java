/*
 * Stores the given ChatManager in the MatchFragment's imManager field, replacing any earlier value
 * without checks.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main;

import app.ui.common.ChatManager;

public final class MatchFragmentMembersInjector {
  public static void injectMembers(MatchFragment instance, ChatManager imManager) {
    instance.imManager = imManager;
  }
}
