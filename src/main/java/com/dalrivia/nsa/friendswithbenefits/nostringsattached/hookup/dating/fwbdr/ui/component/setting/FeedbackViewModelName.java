/*
 * Returns the feedback view model's fully qualified class name: the package prefix plus a slash
 * path, with every slash replaced by a dot.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.setting;

public final class FeedbackViewModelName {


  public static String viewModelName() {
    String s = "com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr".concat("/ui/component/setting/FeedbackViewModel");
    return s.replace("/", ".");
  }


}
