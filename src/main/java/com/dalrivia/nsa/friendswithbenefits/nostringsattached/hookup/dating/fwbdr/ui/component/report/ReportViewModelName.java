/*
 * Builds the report view model's fully qualified class name: it appends a slash path to the
 * package prefix, then turns every slash into a dot.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.report;

public final class ReportViewModelName {


    public static String viewModelName() {
        String s = "com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr".concat("/ui/component/report/ReportViewModel");
        return s.replace("/", ".");
    }

}
