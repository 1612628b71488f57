/*
 * Interface the component implements so VerificationActivityBase can inject dependencies into a
 * VerificationActivity.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.user;

public interface VerificationActivityInjector {
  void inject(VerificationActivity unsafeInjectedActivity);
}
