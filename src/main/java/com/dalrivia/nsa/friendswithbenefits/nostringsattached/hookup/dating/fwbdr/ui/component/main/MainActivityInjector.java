/*
 * Declares the one method through which a generated component injects a MainActivity.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main;

public interface MainActivityInjector {
    void injectMainActivity(MainActivity activity);
}
