/*
 * Interface the component implements so UserActivityBase can inject dependencies into a
 * UserActivity.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.user;

public interface UserActivityInjector {
  void inject(UserActivity unsafeInjectedActivity);
}
