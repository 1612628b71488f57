/*
 * Injection entry point that EditUserProfileActivityBase casts its generated component to.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main;

public interface EditUserProfileActivityInjector {
  void inject(EditUserProfileActivity editUserProfileActivity);
}
