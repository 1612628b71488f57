/*
 * Injection entry point that ReportActivityBase.inject reaches by casting its component.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.report;

public interface ReportActivityComponent {
    void injectReportActivity(ReportActivity reportActivity);
}
