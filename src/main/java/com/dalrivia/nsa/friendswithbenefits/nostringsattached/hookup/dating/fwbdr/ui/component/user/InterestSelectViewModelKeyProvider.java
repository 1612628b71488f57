/*
 * Returns InterestSelectViewModel's class name as its key, throwing NullPointerException if the
 * name source ever returns null.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.user;

import dagger.internal.Preconditions;


public final class InterestSelectViewModelKeyProvider {
  public static String interestSelectViewModelKey() {
    return Preconditions.checkNotNullFromProvides(InterestSelectViewModelName.interestSelectViewModelClassName());
  }
}
