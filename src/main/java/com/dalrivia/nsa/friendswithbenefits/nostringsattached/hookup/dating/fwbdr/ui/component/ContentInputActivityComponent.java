package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component;

/**
 * Injects dependencies into {@link ContentInputActivity}.
 */
public interface ContentInputActivityComponent {
    /**
     * ContentInputActivityBase casts its generatedComponent() result to this interface before injecting.
     */
    void inject(ContentInputActivity activity);
}
