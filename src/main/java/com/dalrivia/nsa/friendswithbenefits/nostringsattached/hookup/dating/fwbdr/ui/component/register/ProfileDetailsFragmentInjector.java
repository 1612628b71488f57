/*
 * Component-side contract that ProfileDetailsFragmentBase casts its generated component to when
 * injecting the fragment.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.register;

public interface ProfileDetailsFragmentInjector {
  void injectFragment(ProfileDetailsFragment profileDetailsFragment);
}
