package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.user;

import ea.d_2;

import ha.a_2;

public final class VerificationViewModelKeyProvider implements a_2 {
  public static String verificationViewModelKey() {
    return d_2.d(VerificationViewModelName.verificationViewModelClassName());
  }
}
