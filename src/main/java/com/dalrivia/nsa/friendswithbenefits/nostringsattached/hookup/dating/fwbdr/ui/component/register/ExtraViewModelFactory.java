/*
 * Builds a new ExtraViewModel around the given DataRepository on every call and keeps no state.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.register;

import app.data.resource.DataRepository;

public final class ExtraViewModelFactory {
  public static ExtraViewModel provideExtraViewModel(
      DataRepository dataRepository) {
    return new ExtraViewModel(dataRepository);
  }
}
