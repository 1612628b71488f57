package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app;

/**
 * Interface for injecting activities of type {@link DemoActivity}.
 *
 * @see BaseActivity#inject()
 */
public
interface ActivityInjector {

  /**
   * Called at most once per activity, from BaseActivity.inject when a context becomes available.
   */
  void inject(DemoActivity instance);
}
