package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app;

/**
 * Injects the {@link App} instance.
 */
public interface AppComponent {

   /**
    * Called from BaseApplication.onCreate before super.onCreate runs.
    */
   void inject(App instance);
}
