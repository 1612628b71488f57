/*
 * Supplies SplashViewModel's fully qualified class name as a fixed string, which
 * SplashViewModelKeyProvider returns as the key.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.splash;

public final class SplashViewModelName {
  public static String viewModelClassName() {
    return "com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.splash.SplashViewModel";
  }
}
