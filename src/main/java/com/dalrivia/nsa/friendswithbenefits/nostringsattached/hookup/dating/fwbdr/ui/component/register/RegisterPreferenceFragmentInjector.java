package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.register;

/**
 * RegisterPreferenceFragmentBase casts its component to this type to inject RegisterPreferenceFragment.
 */
public interface RegisterPreferenceFragmentInjector {
  void injectFragment(RegisterPreferenceFragment registerPreferenceFragment);
}
