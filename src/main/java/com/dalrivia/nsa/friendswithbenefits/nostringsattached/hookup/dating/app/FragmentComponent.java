package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app;

import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.MatchedUsersFragmentInjector;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.MatchFragmentInjector;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.UserInfoFragmentInjector;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.MatchTabsFragmentInjector;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.SearchFragmentInjector;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.LinksFragmentInjector;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.SearchListFragmentInjector;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.ProfileFragmentInjector;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.register.ProfileDetailsFragmentInjector;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.register.AccountFragmentInjector;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.register.RegisterPreferenceFragmentInjector;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.register.RegisterPhotoFragmentInjector;

/**
 * Fragment-level component that combines the injection interfaces of the app's fragments.
 */
public abstract class FragmentComponent implements MatchTabsFragmentInjector, LinksFragmentInjector,
        MatchFragmentInjector, ProfileFragmentInjector, MatchedUsersFragmentInjector,
        SearchFragmentInjector, SearchListFragmentInjector, UserInfoFragmentInjector,
        RegisterPreferenceFragmentInjector, RegisterPhotoFragmentInjector, ProfileDetailsFragmentInjector,
        AccountFragmentInjector,
        dagger.hilt.android.components.FragmentComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
