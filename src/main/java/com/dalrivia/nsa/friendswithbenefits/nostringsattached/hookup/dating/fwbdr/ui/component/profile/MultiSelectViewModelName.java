/*
 * Returns the MultiSelectViewModel class name as a literal; MultiSelectViewModelKey passes it
 * through checkNotNullFromProvides, so editing this string changes that key.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.profile;

/**
 * Fully qualified class name for `com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.profile.MultiSelectViewModel`.
 */
public final class MultiSelectViewModelName {
  public static String className() {
    return "com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.profile.MultiSelectViewModel";
  }
}
