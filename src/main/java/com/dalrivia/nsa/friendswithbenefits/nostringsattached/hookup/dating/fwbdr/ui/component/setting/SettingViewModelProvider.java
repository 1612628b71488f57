package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.setting;

import app.data.resource.DataRepository;
import module.ViewModelModule;

public final class SettingViewModelProvider implements ViewModelModule {

    /**
     * Constructs a new SettingViewModel each call; no caching happens here.
     */
    public static SettingViewModel provideSettingViewModel(DataRepository dataRepository){
        return new SettingViewModel(dataRepository);
    }
}
