/*
 * Builds a new InterestSelectViewModel with no arguments on every call; holds no state.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.user;


public final class InterestSelectViewModelFactory {
  public static InterestSelectViewModel create() {
    return new InterestSelectViewModel();
  }
}
