package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app;

import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.ContentInputActivityComponent;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.bill.SubscribeActivityComponent;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.chat.ConversationActivityComponent;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.details.UserDetailActivityComponent;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.login.SignInActivityComponent;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.EditUserProfileActivityInjector;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.MainActivityInjector;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.profile.BaseInfoEditInjector;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.profile.MultiSelectOptionInjector;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.profile.SingleOptionInjector;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.register.SignupActivityInjector;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.report.ReportActivityComponent;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.search.PreferenceActivityComponent;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.search.SearchActivityComponent;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.setting.FeedbackActivityComponent;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.setting.SettingActivityComponent;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.splash.LaunchActivityInjector;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.user.EditPhotoInjector;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.user.EditUserInfoInjector;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.user.HobbyEditInjector;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.user.UserActivityInjector;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.user.VerificationActivityInjector;

/**
 * Activity-level component that combines the injection interfaces of the app's activities.
 */
public abstract class ActivityComponent implements ActivityInjector,
        ContentInputActivityComponent,
        SubscribeActivityComponent,
        ConversationActivityComponent,
        UserDetailActivityComponent,
        SignInActivityComponent,
        EditUserProfileActivityInjector, MainActivityInjector,
        BaseInfoEditInjector, MultiSelectOptionInjector, SingleOptionInjector,
        SignupActivityInjector,
        ReportActivityComponent,
        PreferenceActivityComponent,
        SearchActivityComponent,
        FeedbackActivityComponent,
        SettingActivityComponent,
        LaunchActivityInjector,
        EditPhotoInjector,
        EditUserInfoInjector,
        HobbyEditInjector,
        VerificationActivityInjector,
        UserActivityInjector,
        dagger.hilt.android.components.ActivityComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
