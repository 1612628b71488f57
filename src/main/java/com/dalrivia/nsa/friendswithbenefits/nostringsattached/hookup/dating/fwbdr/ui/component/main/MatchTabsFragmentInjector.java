package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main;

public interface MatchTabsFragmentInjector {
  /**
   * MatchTabsFragmentBase casts its component to this type to inject a MatchTabsFragment.
   */
  void inject(MatchTabsFragment matchTabsFragment);
}
