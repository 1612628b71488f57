/*
 * Builds the settings view model's fully qualified class name by adding a slash path to the
 * package prefix and converting every slash to a dot.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.setting;

public final class SettingViewModelName{

  public static String viewModelName() {

    String s = "com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr".concat("/ui/component/setting/SettingViewModel");
    return s.replace("/", ".");
  }



}
