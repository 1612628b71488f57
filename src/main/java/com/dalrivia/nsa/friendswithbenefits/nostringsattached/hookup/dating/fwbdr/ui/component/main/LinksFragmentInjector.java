/*
 * LinksFragmentBase casts its component to this type to inject a LinksFragment.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main;

public interface LinksFragmentInjector {
  void inject(LinksFragment linksFragment);
}
