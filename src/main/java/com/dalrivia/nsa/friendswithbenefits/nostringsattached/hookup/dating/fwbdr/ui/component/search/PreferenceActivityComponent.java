/*
 * Injection entry point that PreferenceActivityBase.inject calls on its cast component.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.search;

public interface PreferenceActivityComponent {

    void injectPreferenceActivity(PreferenceActivity preferenceActivity);

}
