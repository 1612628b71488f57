/*
 * Interface the component implements so HobbyEditActivityBase can inject dependencies into a
 * HobbyEditActivity.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.user;

public interface HobbyEditInjector {
  void inject(HobbyEditActivity unsafeInjectedActivity);
}
