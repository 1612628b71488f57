/*
 * Static factory that builds a new ReportViewModel on every call, passing it the given
 * DataRepository.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.report;

import app.data.resource.DataRepository;

public final class ReportViewModelProvider {

    public static ReportViewModel provideReportViewModel(DataRepository dataRepository) {
        return new ReportViewModel(dataRepository);
    }
}
