package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main;

public interface SearchFragmentInjector {
  void inject(SearchFragment2 searchFragment2);
}
