package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.register;

import ha.a_2;

public final class RegisterViewModelKey implements a_2 {
  /**
   * Key derived from the view model's fully qualified name.
   */
  public static String key() {
    // Follows RegisterViewModelName, so rename both together.
    return ea.d_2.d(RegisterViewModelName.getName());
  }
}
