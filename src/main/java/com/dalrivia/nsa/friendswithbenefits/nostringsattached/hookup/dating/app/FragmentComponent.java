package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app;

import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.ChatActivityInjector;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.ChatFragmentInjector;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.SettingsFragmentInjector;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.HomeFragmentInjector;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.UserInfoFragmentInjector;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.ProfileFragmentInjector;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.SearchFragmentInjector;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.MainChildFragmentInjector;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.register.HiltFragmentInjectorThree;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.register.HiltFragmentInjectorFour;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.register.HiltFragmentInjectorOne;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.register.HiltFragmentInjectorTwo;

/**
 * Fragment-level component that combines the injection interfaces of the app's fragments.
 */
public abstract class FragmentComponent implements HomeFragmentInjector, ProfileFragmentInjector,
        ChatFragmentInjector, MainChildFragmentInjector, ChatActivityInjector,
        UserInfoFragmentInjector, SearchFragmentInjector, SettingsFragmentInjector,
        HiltFragmentInjectorOne, HiltFragmentInjectorTwo, HiltFragmentInjectorThree,
        HiltFragmentInjectorFour,
        dagger.hilt.android.components.FragmentComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
