package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.user;

import app.data.resource.DataRepository;

import ha.a_2;

public final class VerificationViewModelFactory implements a_2 {
  public static VerificationViewModel create(DataRepository dataRepository) {
    return new VerificationViewModel(dataRepository);
  }
}
