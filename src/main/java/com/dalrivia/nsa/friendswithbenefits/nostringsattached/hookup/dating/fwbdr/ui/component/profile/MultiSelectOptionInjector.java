/*
 * Declares the one method a generated component uses to inject a MultiSelectOptionActivity.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.profile;

public interface MultiSelectOptionInjector {
    void injectMultiSelectOption(MultiSelectOptionActivity activity);
}
