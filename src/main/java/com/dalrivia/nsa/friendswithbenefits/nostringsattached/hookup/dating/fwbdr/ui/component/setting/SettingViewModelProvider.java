/*
 * Static factory that creates a new SettingViewModel on each call, passing it the given
 * DataRepository.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.setting;

import app.data.resource.DataRepository;

public final class SettingViewModelProvider {

    public static SettingViewModel provideSettingViewModel(DataRepository dataRepository){
        return new SettingViewModel(dataRepository);
    }
}
