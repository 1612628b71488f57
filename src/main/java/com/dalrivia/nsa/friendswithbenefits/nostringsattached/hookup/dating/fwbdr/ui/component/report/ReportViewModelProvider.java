package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.report;

import app.data.resource.DataRepository;
import module.ViewModelModule;

public final class ReportViewModelProvider implements ViewModelModule {

    /**
     * Builds a new ViewModel on every call; nothing here caches it.
     */
    public static ReportViewModel provideReportViewModel(DataRepository dataRepositoy) {
        return new ReportViewModel(dataRepositoy);
    }
}
