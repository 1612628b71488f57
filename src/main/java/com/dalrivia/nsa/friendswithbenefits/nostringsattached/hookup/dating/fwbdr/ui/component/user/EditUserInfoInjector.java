/*
 * Interface the component implements so EditUserInfoActivityBase can inject dependencies into an
 * EditUserInfoActivity.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.user;

public interface EditUserInfoInjector {
  void inject(EditUserInfoActivity unsafeInjectedActivity);
}
