package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.setting;

import app.data.resource.DataRepository;
import module.ViewModelModule;

public final class FeedbackViewModelProvider implements ViewModelModule {

    /**
     * Returns a fresh FeedbackViewModel per call; no instance is cached here.
     */
    public static FeedbackViewModel provideFeedbackViewModel(DataRepository dataRepository){
        return new FeedbackViewModel(dataRepository);
    }
}
