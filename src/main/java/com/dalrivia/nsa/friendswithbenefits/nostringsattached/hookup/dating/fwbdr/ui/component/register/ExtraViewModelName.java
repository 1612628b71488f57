package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.register;

public final class ExtraViewModelName {
  /**
   * The fully qualified name in {@code String} form.
   */
  public static String getName() {
    // Must match ExtraViewModel's real package and class name, since ExtraViewModelKey derives its
    // key from it.
    return "com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.register.ExtraViewModel";
  }
}
