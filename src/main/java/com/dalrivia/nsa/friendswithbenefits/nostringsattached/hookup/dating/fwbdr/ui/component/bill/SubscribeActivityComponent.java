package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.bill;

/**
 * Injects dependencies into {@link SubscribeActivity}.
 */
public interface SubscribeActivityComponent {
    /**
     * SubscribeActivityBase casts its generatedComponent() result to this interface before injecting.
     */
    void inject(SubscribeActivity activity);
}
