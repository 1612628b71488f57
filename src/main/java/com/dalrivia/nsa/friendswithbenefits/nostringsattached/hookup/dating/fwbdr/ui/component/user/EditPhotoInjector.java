/*
 * Interface the component implements so EditPhotoActivityBase can inject dependencies into an
 * EditPhotoActivity.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.user;

public interface EditPhotoInjector {
  void inject(EditPhotoActivity unsafeInjectedActivity);
}
