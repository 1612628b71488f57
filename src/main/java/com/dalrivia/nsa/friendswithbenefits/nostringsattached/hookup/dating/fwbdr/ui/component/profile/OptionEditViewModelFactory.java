package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.profile;

import factory.ObjectFactory;

/**
 * A creation functor for {@link OptionEditViewModel}.
 */
public final class OptionEditViewModelFactory implements ObjectFactory {
  public static OptionEditViewModel newInstance() {
    // Each call creates a separate OptionEditViewModel.
    return new OptionEditViewModel();
  }
}
