package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.register;

/**
 * HiltFragmentBaseTwo casts its component to this type to inject RegisterPhotoFragment.
 */
public interface HiltFragmentInjectorTwo {
  void injectFragment(RegisterPhotoFragment registerPhotoFragment);
}
