/*
 * Returns UserTypeViewModel's class name as its key, throwing NullPointerException if the name
 * source ever returns null.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.user;

import dagger.internal.Preconditions;


public final class UserTypeViewModelKeyProvider {
  public static String userTypeViewModelKey() {
    return Preconditions.checkNotNullFromProvides(UserTypeViewModelName.userTypeViewModelClassName());
  }
}
