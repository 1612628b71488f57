package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.register;

/**
 * Must match RegisterViewModel's real package and class name; RegisterViewModelKey is derived from
 * it.
 */
public final class RegisterViewModelName {
  /**
   * The fully qualified name in {@code String} form.
   */
  public static String getName() {
    return "com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.register.RegisterViewModel";
  }
}
