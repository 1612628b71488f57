/*
 * Returns the OptionEditViewModel class name as a literal; OptionEditViewModelKey builds its key
 * from this string, so the two change together.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.profile;

/**
 * Fully qualified class name for `com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.profile.OptionEditViewModel`.
 */
public final class OptionEditViewModelName {
  public static String className() {
    return "com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.profile.OptionEditViewModel";
  }
}
