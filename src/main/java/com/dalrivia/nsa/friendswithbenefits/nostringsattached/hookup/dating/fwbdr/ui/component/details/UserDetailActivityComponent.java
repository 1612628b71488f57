package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.details;

/**
 * Injects dependencies into {@link UserDetailActivity}.
 */
public interface UserDetailActivityComponent {
    /**
     * UserDetailActivityBase casts its generatedComponent() result to this interface before injecting.
     */
    void inject(UserDetailActivity activity);
}
