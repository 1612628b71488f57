package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.login;

public final class SigninViewModelClassName {
  /**
   * @return the fully qualified name of the view model class
   */
  public static String getClassName() {
    // A plain string, so renaming or moving the view model won't update it.
    return "com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.login.SigninViewModel";
  }
}
