package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.register;

import ha.a_2;

public final class ExtraViewModelKey implements a_2 {
  /**
   * Key derived from the view model's fully qualified name.
   */
  public static String key() {
    // Built from ExtraViewModelName, so a class rename means updating that string too.
    return ea.d_2.d(ExtraViewModelName.getName());
  }
}
