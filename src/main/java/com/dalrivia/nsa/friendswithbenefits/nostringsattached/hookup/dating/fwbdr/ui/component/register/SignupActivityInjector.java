/*
 * Component-side contract that SignupActivityBase casts its generated component to when injecting
 * the activity.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.register;

public interface SignupActivityInjector {
  void injectSignupActivity(SignupActivity signupActivity);
}
