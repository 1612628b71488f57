package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.chat;

/**
 * Injects dependencies into {@link ConversationActivity}.
 */
public interface ConversationActivityComponent  {
    /**
     * ConversationActivityBase casts its generatedComponent() result to this interface before injecting.
     */
    void inject(ConversationActivity activity);
}
