package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main;

public interface MatchFragmentInjector {
  /**
   * MatchFragmentBase casts its component to this type to inject a MatchFragment.
   */
  void inject(MatchFragment matchFragment);
}
