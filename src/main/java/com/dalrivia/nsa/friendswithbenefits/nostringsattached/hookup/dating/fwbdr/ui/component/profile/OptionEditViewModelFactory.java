package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.profile;


/**
 * A creation functor for {@link OptionEditViewModel}.
 */
public final class OptionEditViewModelFactory {
  public static OptionEditViewModel newInstance() {
    // Each call creates a separate OptionEditViewModel.
    return new OptionEditViewModel();
  }
}
