package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.user;

import ea.d_2;

import ha.a_2;

public final class InterestSelectViewModelKeyProvider implements a_2 {
  public static String interestSelectViewModelKey() {
    return d_2.d(InterestSelectViewModelName.interestSelectViewModelClassName());
  }
}
