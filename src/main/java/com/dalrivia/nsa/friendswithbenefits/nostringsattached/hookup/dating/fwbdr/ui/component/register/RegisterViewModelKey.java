package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.register;


public final class RegisterViewModelKey {
  /**
   * Key derived from the view model's fully qualified name.
   */
  public static String key() {
    // Follows RegisterViewModelName, so rename both together.
    return dagger.internal.Preconditions.checkNotNullFromProvides(RegisterViewModelName.getName());
  }
}
