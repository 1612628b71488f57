package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.report;

import util.StringDecryptor;
import module.ViewModelModule;

public final class ReportViewModelKey implements ViewModelModule {

  public static String viewModelKey() {

    // The input is the dotted class name, so renaming the ViewModel or its package changes it.
    return StringDecryptor.decrypt(ReportViewModelName.viewModelName());
  }
}
