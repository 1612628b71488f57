/*
 * Supplies InterestSelectViewModel's fully qualified class name as a fixed string, which
 * InterestSelectViewModelKeyProvider returns as the key.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.user;

public final class InterestSelectViewModelName {
  public static String interestSelectViewModelClassName() {
    return "com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.user.InterestSelectViewModel";
  }
}
