/*
 * Injection entry point that SettingActivityBase.inject calls after casting its component.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.setting;

public interface SettingActivityComponent {
    void injectSettingActivity(SettingActivity settingActivity);
}
