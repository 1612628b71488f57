package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.details;

import dagger.internal.Preconditions;

/**
 * Provides the key under which the view model is bound.
 */
public final class UserDetailViewModelBindingKey {
  public static String getBindingKey() {
    // The key is the view model's class name, passed through Preconditions.checkNotNullFromProvides first.
    return Preconditions.checkNotNullFromProvides(UserDetailViewModelClassName.getClassName());
  }
}
