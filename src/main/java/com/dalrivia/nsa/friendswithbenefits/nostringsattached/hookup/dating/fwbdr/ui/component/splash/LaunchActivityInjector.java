/*
 * Interface the component implements so SplashActivityBase can inject dependencies into a
 * LaunchActivity.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.splash;

public interface LaunchActivityInjector {
  void inject(LaunchActivity unsafeInjectedActivity);
}
