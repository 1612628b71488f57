/*
 * Single-method entry point for injecting a UserInfoFragment's dependencies.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main;

public interface UserInfoFragmentInjector {
  void inject(UserInfoFragment userInfoFragment);
}
