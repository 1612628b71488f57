package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.user;

import ha.a_2;

public final class InterestSelectViewModelFactory implements a_2 {
  public static InterestSelectViewModel create() {
    return new InterestSelectViewModel();
  }
}
