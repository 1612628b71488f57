package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main;

public interface SearchFragment2Injector {
  void inject(SearchFragment2 searchFragment2);
}
