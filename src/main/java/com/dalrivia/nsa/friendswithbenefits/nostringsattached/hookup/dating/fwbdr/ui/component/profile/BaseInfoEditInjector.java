/*
 * Declares the one method a generated component uses to inject a BaseInfoEditActivity.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.profile;

public interface BaseInfoEditInjector {
    void injectBaseInfoEdit(BaseInfoEditActivity baseInfoEditActivity);
}
