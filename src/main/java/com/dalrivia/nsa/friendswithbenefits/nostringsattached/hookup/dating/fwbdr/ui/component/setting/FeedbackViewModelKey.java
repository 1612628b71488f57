/*
 * Exposes the feedback view model's class name as a key; Dagger's check throws if the name is
 * null.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.setting;

import dagger.internal.Preconditions;

public final class FeedbackViewModelKey {

  public static String viewModelKey() {

    return Preconditions.checkNotNullFromProvides(FeedbackViewModelName.viewModelName());
  }
}
