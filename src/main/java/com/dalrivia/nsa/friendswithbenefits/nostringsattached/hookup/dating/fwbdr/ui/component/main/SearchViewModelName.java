/*
 * Returns the SearchViewModel class name as a literal; SearchViewModelKey passes this string
 * through checkNotNullFromProvides to form its key, so the two change together.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main;

/**
 * Fully qualified class name for `com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.SearchViewModel`.
 */
public final class SearchViewModelName {
  public static String className() {
    return "com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.SearchViewModel";
  }
}
