package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main;

public interface ProfileFragmentInjector {
    /**
     * ProfileFragmentBase casts its generated component to this type to inject itself.
     */
    void injectProfileFragment(ProfileFragment fragment);
}
