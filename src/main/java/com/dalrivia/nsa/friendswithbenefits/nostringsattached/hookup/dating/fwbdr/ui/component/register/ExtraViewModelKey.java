package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.register;


public final class ExtraViewModelKey {
  /**
   * Key derived from the view model's fully qualified name.
   */
  public static String key() {
    // Built from ExtraViewModelName, so a class rename means updating that string too.
    return dagger.internal.Preconditions.checkNotNullFromProvides(ExtraViewModelName.getName());
  }
}
