package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.details;

public final class UserDetailViewModelClassName {
  /**
   * @return the fully qualified name of the view model class
   */
  public static String getClassName() {
    // A plain string, so renaming or moving the view model will not update it.
    return "com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.details.UserDetailViewModel";
  }
}
