/*
 * Supplies VerificationViewModel's fully qualified class name as a fixed string, which
 * VerificationViewModelKeyProvider returns as the key.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.user;

public final class VerificationViewModelName {
  public static String verificationViewModelClassName() {
    return "com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.user.VerificationViewModel";
  }
}
