/*
 * Returns SplashViewModel's class name as its key, throwing NullPointerException if the name
 * source ever returns null.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.splash;

import dagger.internal.Preconditions;


public final class SplashViewModelKeyProvider {
  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides(SplashViewModelName.viewModelClassName());
  }
}
