/*
 * Declares the one method a generated component uses to inject a SingleOptionActivity.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.profile;

public interface SingleOptionInjector {
    void injectSingleOption(SingleOptionActivity activity);
}
