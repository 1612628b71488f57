package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.setting;

import util.StringDecryptor;
import module.ViewModelModule;

public final class FeedbackViewModelKey implements ViewModelModule {

  public static String viewModelKey() {

    // The input is the dotted class name, so moving or renaming the ViewModel alters it.
    return StringDecryptor.decrypt(FeedbackViewModelName.viewModelName());
  }
}
