package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.user;

import app.data.resource.DataRepository;

import ha.a_2;

public final class UserTypeViewModelFactory implements a_2 {
  public static UserTypeViewModel create(DataRepository dataRepository) {
    return new UserTypeViewModel(dataRepository);
  }
}
