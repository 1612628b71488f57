package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main;

public interface ProfileFragmentInjector {
  void inject(LinksFragment linksFragment);
}
