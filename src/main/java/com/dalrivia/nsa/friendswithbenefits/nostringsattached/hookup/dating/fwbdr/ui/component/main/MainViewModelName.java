/*
 * Returns the MainViewModel class name as a string literal, which does not change on its own if
 * that class is renamed or moved.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main;

/**
 * Fully qualified class name for `com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.MainViewModel`.
 */
public final class MainViewModelName {
  public static String className() {
    return "com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.MainViewModel";
  }
}
