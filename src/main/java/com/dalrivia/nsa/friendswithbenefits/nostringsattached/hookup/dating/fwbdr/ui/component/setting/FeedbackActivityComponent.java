/*
 * Injection entry point that FeedbackActivityBase.inject reaches by casting its component.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.setting;

public interface FeedbackActivityComponent {
    void injectFeedbackActivity(FeedbackActivity feedbackActivity);
}
