/*
 * Returns the settings view model's class name as a key; Dagger's check throws if that name is
 * null.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.setting;

import dagger.internal.Preconditions;

public final class SettingViewModelKey {

  public static String viewModelKey() {

    return Preconditions.checkNotNullFromProvides(SettingViewModelName.viewModelName());
  }
}
