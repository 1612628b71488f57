/*
 * SearchListFragmentBase casts its fragment component to this type to inject SearchListFragment.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main;

public interface SearchListFragmentInjector {
  void inject(SearchListFragment searchListFragment);
}
