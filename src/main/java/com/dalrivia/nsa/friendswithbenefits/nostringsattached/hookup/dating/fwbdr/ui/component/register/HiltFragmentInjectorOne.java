package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.register;

/**
 * HiltFragmentBaseOne casts its component to this type to inject RegisterPreferenceFragment.
 */
public interface HiltFragmentInjectorOne {
  void injectFragment(RegisterPreferenceFragment registerPreferenceFragment);
}
