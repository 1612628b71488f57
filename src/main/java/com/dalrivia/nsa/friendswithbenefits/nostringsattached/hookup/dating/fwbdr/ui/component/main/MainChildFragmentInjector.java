package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main;

public interface MainChildFragmentInjector {
    /**
     * The parameter is ProfileFragment itself, not a base type.
     */
    void injectChildFragment(ProfileFragment fragment);
}
