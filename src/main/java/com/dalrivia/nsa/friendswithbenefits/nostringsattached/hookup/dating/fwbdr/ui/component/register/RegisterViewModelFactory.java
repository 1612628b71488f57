package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.register;

import app.data.resource.DataRepository;
import ha.a_2;

public final class RegisterViewModelFactory implements a_2 {
  public static RegisterViewModel provideRegisterViewModel(
      DataRepository loadMoreCheckAppRepository) {
    return new RegisterViewModel(loadMoreCheckAppRepository);
  }
}
