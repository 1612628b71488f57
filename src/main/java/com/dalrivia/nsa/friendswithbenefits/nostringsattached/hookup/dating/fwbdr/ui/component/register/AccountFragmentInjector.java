package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.register;

public interface AccountFragmentInjector {
  /**
   * AccountFragmentBase casts its component to this type to inject AccountFragment.
   */
  void injectFragment(AccountFragment accountFragment);
}
