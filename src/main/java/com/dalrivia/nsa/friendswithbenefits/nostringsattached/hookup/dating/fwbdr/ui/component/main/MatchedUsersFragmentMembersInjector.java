/*
 * Assigns the given ChatManager to the MatchedUsersFragment's imManager field, overwriting any
 * earlier value, with no null check.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main;

import app.ui.common.ChatManager;

public final class MatchedUsersFragmentMembersInjector {
  public static void injectMembers(MatchedUsersFragment instance, ChatManager imManager) {
    instance.imManager = imManager;
  }
}
