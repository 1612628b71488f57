/*
 * Returns VerificationViewModel's class name as its key, throwing NullPointerException if the name
 * source ever returns null.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.user;

import dagger.internal.Preconditions;


public final class VerificationViewModelKeyProvider {
  public static String verificationViewModelKey() {
    return Preconditions.checkNotNullFromProvides(VerificationViewModelName.verificationViewModelClassName());
  }
}
