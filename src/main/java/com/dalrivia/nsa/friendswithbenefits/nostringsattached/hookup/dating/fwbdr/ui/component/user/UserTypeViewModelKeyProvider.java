package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.user;

import ea.d_2;

import ha.a_2;

public final class UserTypeViewModelKeyProvider implements a_2 {
  public static String userTypeViewModelKey() {
    return d_2.d(UserTypeViewModelName.userTypeViewModelClassName());
  }
}
