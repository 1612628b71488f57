package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.login;

/**
 * Injects dependencies into {@link SignInActivity}.
 */
public interface SignInActivityComponent {
    /**
     * SignInActivityBase casts its generatedComponent() result to this interface before injecting.
     */
    void inject(SignInActivity activity);
}
