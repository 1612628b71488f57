package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.register;

/**
 * RegisterPhotoFragmentBase casts its component to this type to inject RegisterPhotoFragment.
 */
public interface RegisterPhotoFragmentInjector {
  void injectFragment(RegisterPhotoFragment registerPhotoFragment);
}
