/*
 * Creates a new RegisterViewModel around the given DataRepository each time it is called; the
 * class holds no state.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.register;

import app.data.resource.DataRepository;

public final class RegisterViewModelFactory {
  public static RegisterViewModel provideRegisterViewModel(
      DataRepository dataRepository) {
    return new RegisterViewModel(dataRepository);
  }
}
