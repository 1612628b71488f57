/*
 * Single-method entry point for injecting a MatchedUsersFragment's dependencies.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main;

public interface MatchedUsersFragmentInjector {
  void inject(MatchedUsersFragment matchedUsersFragment);
}
