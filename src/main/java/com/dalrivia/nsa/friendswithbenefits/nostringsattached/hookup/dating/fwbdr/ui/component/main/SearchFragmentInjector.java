/*
 * SearchFragmentBase casts its generated component to this type for injection.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main;

public interface SearchFragmentInjector {
  void inject(SearchFragment searchFragment);
}
