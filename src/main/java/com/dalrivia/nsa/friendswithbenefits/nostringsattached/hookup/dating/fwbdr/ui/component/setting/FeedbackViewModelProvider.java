/*
 * Static factory that returns a new FeedbackViewModel on each call, built with the given
 * DataRepository.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.setting;

import app.data.resource.DataRepository;

public final class FeedbackViewModelProvider {

    public static FeedbackViewModel provideFeedbackViewModel(DataRepository dataRepository){
        return new FeedbackViewModel(dataRepository);
    }
}
