/*
 * Builds the app's object graph with Dagger and Hilt types, in a chain of components where each
 * level keeps references to its parents. The application component owns one ApiClient, one
 * coroutine context and one ChatManager, each cached through DoubleCheck. A retained component
 * (ServiceCImpl) comes from it, activity components come from that, and fragment components come
 * from an activity component. ViewModel components are made through the factory that the activity
 * component returns. Each ViewModel is looked up by fully qualified class name, built new on every
 * provider call, and then given a DataRepository and an ErrorMappingRepository through member
 * injection. The integer ids set in each initialize method must match the case labels in the
 * SwitchingProvider next to it.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.ContentInputActivity;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.bill.SubscribeActivity;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.bill.SubscribeViewModel;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.chat.ConversationActivity;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.chat.ConversationViewModel;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.details.UserDetailActivity;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.details.UserDetailViewModel;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.login.SignInActivity;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.login.SigninViewModel;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.ChatViewModel;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.EditUserProfileActivity;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.HomeViewModel;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.MainActivity;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.MainViewModel;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.MatchViewModel;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.SearchPreferenceViewModel;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.SearchSortViewModel;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.SearchViewModel;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.UserInfoViewModel;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.HomeViewModelFactory;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.MainViewModelKey;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.MatchedUsersFragment;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.HomeViewModelKey;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.MatchFragment;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.MatchedUsersFragmentMembersInjector;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.MatchFragmentMembersInjector;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.MatchViewModelFactory;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.UserInfoFragment;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.MatchTabsFragment;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.MatchViewModelKey;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.SearchFragment;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.UserInfoViewModelFactory;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.SearchPreferenceViewModelFactory;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.UserInfoViewModelKey;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.SearchPreferenceViewModelKey;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.SearchSortViewModelFactory;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.LinksFragment;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.SearchSortViewModelKey;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.SearchListFragment;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.SearchViewModelFactory;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.SearchViewModelKey;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.ProfileFragment;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.MainViewModelFactory;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.ChatViewModelFactory;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.ChatViewModelKey;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.profile.BaseInfoEditActivity;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.profile.MultiSelectOptionActivity;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.profile.MultiSelectViewModel;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.profile.OptionEditViewModel;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.profile.ProfileViewModel;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.profile.SingleOptionActivity;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.profile.ProfileViewModelFactory;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.profile.MultiSelectViewModelFactory;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.profile.OptionEditViewModelFactory;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.profile.MultiSelectViewModelKey;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.profile.OptionEditViewModelKey;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.profile.ProfileViewModelKey;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.register.ExtraViewModel;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.register.RegisterViewModel;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.register.SignupActivity;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.register.ProfileDetailsFragment;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.register.AccountFragment;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.register.RegisterViewModelFactory;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.register.RegisterViewModelKey;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.register.RegisterPhotoFragment;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.register.RegisterPreferenceFragment;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.register.ExtraViewModelFactory;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.register.ExtraViewModelKey;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.report.ReportActivity;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.report.ReportViewModel;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.report.ReportViewModelProvider;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.report.ReportViewModelKey;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.search.PreferenceActivity;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.search.SearchActivity;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.setting.FeedbackActivity;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.setting.FeedbackViewModel;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.setting.SettingActivity;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.setting.SettingViewModel;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.setting.SettingViewModelKey;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.setting.SettingViewModelProvider;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.setting.FeedbackViewModelProvider;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.setting.FeedbackViewModelKey;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.splash.LaunchActivity;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.splash.SplashViewModel;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.splash.SplashViewModelFactory;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.splash.SplashViewModelKeyProvider;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.user.EditPhotoActivity;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.user.EditUserInfoActivity;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.user.HobbyEditActivity;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.user.InterestSelectViewModel;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.user.UserActivity;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.user.UserTypeViewModel;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.user.VerificationActivity;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.user.VerificationViewModel;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.user.InterestSelectViewModelFactory;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.user.InterestSelectViewModelKeyProvider;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.user.UserTypeViewModelFactory;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.user.UserTypeViewModelKeyProvider;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.user.VerificationViewModelFactory;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.user.VerificationViewModelKeyProvider;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.details.UserDetailActivityMembersInjector;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.details.UserDetailViewModelFactory;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.details.UserDetailViewModelBindingKey;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.bill.SubscribeViewModelFactory;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.bill.SubscribeViewModelBindingKey;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.login.SigninViewModelFactory;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.login.SigninViewModelBindingKey;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.chat.ConversationViewModelFactory;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.chat.ConversationViewModelBindingKey;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import coroutine.CoroutineContextProvider;
import coroutine.CoroutineModule_ProvideCoroutineContextFactory;
import network.ApiClient;
import network.NetworkModule;
import app.ui.common.ChatManager;
import app.data.resource.DataRepository;
import base.BaseViewModelMembersInjector;
import mapper.ErrorMapper;
import repository.ErrorMappingRepository;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

/**
 * Application-wide component. Its three Provider fields are wrapped in DoubleCheck, which computes
 * a value on the first get() and returns that same value afterwards, so ApiClient,
 * CoroutineContext and ChatManager each exist once per DaggerAppComponent. provideRepository and
 * provideClient are not cached: they return a new object on each call. The constructor is private,
 * so builder() is the only way to make an instance.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent extends ViewComponent {
  // Supplies the Application and Context. ActivityCImpl reads it when building the ViewModel
  // factory, and ViewModelCImpl reads it when making each ErrorMapper. The builder refuses to
  // build without it.
  private final ApplicationContextModule contextModule;

  // Passed to the coroutine-context factory in case 2 of SwitchingProvider. When the builder was
  // given none, build() creates a default CoroutineContextProvider.
  private final CoroutineContextProvider appModule;

  // Self reference handed to every nested builder, component and provider. As a field initializer
  // it is assigned before the constructor body runs, so initialize already passes a non-null
  // reference.
  private final DaggerAppComponent singletonCImpl = this;

  // Cached through DoubleCheck. Case 1 of SwitchingProvider creates the single ApiClient, and each
  // NetworkModule made by provideClient wraps it.
  private Provider<ApiClient> apiClientProvider;

  // Cached. Case 2 builds this context from appModule, and every DataRepository made by
  // provideRepository shares it.
  private Provider<CoroutineContext> dispatcherProvider;

  // Cached. Case 0 builds the ChatManager once, from its own DataRepository. The activity and
  // fragment components read this field directly to inject UserDetailActivity,
  // MatchedUsersFragment and MatchFragment, so all three receive the same instance.
  private Provider<ChatManager> chatManagerProvider;

  // Both module fields are stored before initialize runs. The providers read appModule and
  // contextModule only later, on get(), so by then they are always set. The constructor is
  // private, so instances come only from DaggerAppComponentBuilder.build().
  private DaggerAppComponent(CoroutineContextProvider appModuleParam,
      ApplicationContextModule contextModuleParam) {
    this.appModule = appModuleParam;
    this.contextModule = contextModuleParam;
    // Only creates the three providers. Nothing is built until the first get().
    initialize(appModuleParam, contextModuleParam);

  }

  // Each call returns a new, empty builder. applicationContextModule must be set on it before
  // build(), or build throws.
  public static DaggerAppComponentBuilder builder() {
    return new DaggerAppComponentBuilder();
  }

  // Makes a new DataRepository on every call, so the ChatManager and each ViewModel get separate
  // repository instances. What they share is the cached ApiClient, reached through a new
  // NetworkModule, and the cached coroutine context. Arguments are evaluated left to right:
  // provideClient runs first, then dispatcherProvider.get(). Called before initialize, this would
  // fail with NullPointerException on the still-null providers.
  private DataRepository provideRepository() {
        return new DataRepository(this.provideClient(), this.dispatcherProvider.get());
      }

  // Runs only through chatManagerProvider, whose DoubleCheck keeps the first ChatManager returned.
  // The DataRepository created here therefore belongs to that one ChatManager for the life of the
  // component.
  private ChatManager provideChatManager() {
        return new ChatManager(this.provideRepository());
      }

  // Wraps each SwitchingProvider in DoubleCheck, so each case result is stored and reused on later
  // get() calls. The ids pick cases in SwitchingProvider.get: 0 is ChatManager, 1 is ApiClient, 2
  // is CoroutineContext. The order of the three assignments does not matter, because none is read
  // until initialize has returned. When the ChatManager case does run, it reads the other two
  // fields through provideRepository.
  @SuppressWarnings("unchecked")
  private void initialize(final CoroutineContextProvider appModuleParam,
      final ApplicationContextModule contextModuleParam) {
    // Id 1 must stay paired with the ApiClient field. The cast to T in SwitchingProvider is
    // unchecked, so a wrong id would not fail here but where the value is used.
    this.apiClientProvider = DoubleCheck.provider(new SwitchingProvider<ApiClient>(singletonCImpl, 1));
    this.dispatcherProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineContext>(singletonCImpl, 2));
    // Assigned last, but this has no effect on its first get(): case 0 reaches apiClientProvider
    // and dispatcherProvider only at that later point, after both are set.
    this.chatManagerProvider = DoubleCheck.provider(new SwitchingProvider<ChatManager>(singletonCImpl, 0));
  }

  // Wraps the single ApiClient in a new NetworkModule on each call. Only provideRepository uses
  // it.
  private NetworkModule provideClient() {
        return new NetworkModule(this.apiClientProvider.get());
      }

  // The App receives no members from this component.
  @Override
  public void inject(App application) {
  }

  // Returns the same empty, immutable set on every call, so this component contributes no Boolean
  // to that setting.
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return Collections.emptySet();
  }

  // Each call creates a new ServiceCBuilder bound to this component. Every ServiceCImpl it builds
  // has its own cached lifecycle object, but all of them share this component's singletons.
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ServiceCBuilder(singletonCImpl);
  }

  // Collects the two modules before the component is made. Only applicationContextModule has a
  // setter, and build fills in appModule when it is absent.
  public static final class DaggerAppComponentBuilder {
    /**
     * Nothing in this class assigns it except build, which stores a default instance the first
     * time it finds the field null.
     */
    private CoroutineContextProvider appModule;

    /**
     * Required. build fails while this is still null.
     */
    private ApplicationContextModule applicationContextModule;

    /**
     * Private, so builders come only from DaggerAppComponent.builder().
     */
    private DaggerAppComponentBuilder() {
    }

    /**
     * Throws NullPointerException at once on null, rather than later in build. A second call
     * replaces the module from the first. Returns the builder for chaining.
     */
    public DaggerAppComponentBuilder applicationContextModule(
        ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Returns the component typed as ViewComponent. The steps run in this order: default
     * appModule, then the required-module check, then construction. For example, builder().build()
     * without applicationContextModule throws IllegalStateException from checkBuilderRequirement
     * before any component exists.
     */
    public ViewComponent build() {
      if (appModule == null) {
        // The default is stored in the builder field. A second build() on the same builder
        // therefore reuses this CoroutineContextProvider, while still creating a new
        // DaggerAppComponent with its own cached providers.
        this.appModule = new CoroutineContextProvider();
      }
      // Throws IllegalStateException naming ApplicationContextModule if the setter was never
      // called.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new DaggerAppComponent(appModule, applicationContextModule);
    }
  }

  // Builder for the retained level. It needs no input besides its parent, so build() can be called
  // straight away. Each build() returns a separate ServiceCImpl.
  private static final class ServiceCBuilder implements ActivityRetainedComponentBuilder {
    private final DaggerAppComponent singletonCImpl;

    private ServiceCBuilder(DaggerAppComponent singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * The declared return type is ServiceComponent; the object is a new ServiceCImpl bound to the
     * application component.
     */
    @Override
    public ServiceComponent build() {
      return new ServiceCImpl(singletonCImpl);
    }
  }

  // Builds a ViewModelCImpl from its two parents and a SavedStateHandle.
  // ActivityCImpl.getHiltInternalFactoryFactory creates a new one of these builders each time it
  // is called.
  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final DaggerAppComponent singletonCImpl;

    private final ServiceCImpl serviceCImpl;

    /**
     * Required: build throws IllegalStateException while this is null.
     */
    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(DaggerAppComponent singletonCImpl, ServiceCImpl serviceCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.serviceCImpl = serviceCImpl;
    }

    /**
     * Throws NullPointerException on a null handle. A later call replaces an earlier handle.
     * Returns the builder for chaining.
     */
    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelComponent build() {
      // Checks the handle before construction, so a ViewModelCImpl is never made without one.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      // Each call makes a new component with its own 24 providers. The providers are created now,
      // but each ViewModel is made only when its provider's get() is called.
      return new ViewModelCImpl(singletonCImpl, serviceCImpl, savedStateHandle);
    }
  }

  // Obtained from ServiceCImpl.activityComponentBuilder. The Activity must be supplied before
  // build().
  private static final class ActivityCBuilder implements ActivityComponentBuilder {
    private final DaggerAppComponent singletonCImpl;

    private final ServiceCImpl serviceCImpl;

    private Activity activity;

    private ActivityCBuilder(DaggerAppComponent singletonCImpl, ServiceCImpl serviceCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.serviceCImpl = serviceCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Throws NullPointerException on null. A later call replaces the stored activity.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      // Throws IllegalStateException if activity() was never called. Otherwise it returns a new
      // ActivityCImpl on each call.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, serviceCImpl, activity);
    }
  }

  // Created by ActivityCImpl.fragmentComponentBuilder and carries all three ancestor components.
  // Fragment components built from it therefore reach the same ChatManager and the same ViewModel
  // factory inputs as their activity.
  private static final class FragmentCBuilder implements FragmentComponentBuilder {
    private final DaggerAppComponent singletonCImpl;

    private final ServiceCImpl serviceCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(DaggerAppComponent singletonCImpl, ServiceCImpl serviceCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.serviceCImpl = serviceCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // Throws NullPointerException on null. A later call replaces the stored fragment.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentComponent build() {
      // Throws IllegalStateException when no fragment was set. Otherwise it builds a new
      // FragmentCImpl on each call.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, serviceCImpl, activityCImpl, fragment);
    }
  }

  // A single Provider class that serves three bindings, chosen by id.
  // DaggerAppComponent.initialize wraps each instance in DoubleCheck, so a case runs to produce
  // the cached value. The unchecked cast to T depends on each id being paired with a field of the
  // matching type.
  private static final class SwitchingProvider<T> implements Provider<T> {
    private final DaggerAppComponent singletonCImpl;

    /**
     * Fixed at construction and must equal one of the case labels in get.
     */
    private final int id;

    SwitchingProvider(DaggerAppComponent singletonCImpl, int id) {
      this.singletonCImpl = singletonCImpl;
      this.id = id;
    }

    /**
     * For example, chatManagerProvider holds id 0, so its first get() reaches case 0. That builds
     * a ChatManager whose repository then calls apiClientProvider (id 1) and dispatcherProvider
     * (id 2), each of which runs its own case once.
     */
    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      switch (id) {
        case 0: // ChatManager
        // Goes through provideChatManager, so the ChatManager gets a DataRepository of its own
        // rather than one taken from a ViewModel.
        return (T) singletonCImpl.provideChatManager();

        case 1: // ApiClient
        // A plain constructor call. The single ApiClient per component comes only from the
        // DoubleCheck around this provider.
        return (T) new ApiClient();

        case 2: // kotlin.coroutines.CoroutineContext
        // Reads appModule, which the constructor assigns before initialize and which build() never
        // leaves null, so the factory always receives a module.
        return (T) CoroutineModule_ProvideCoroutineContextFactory.provideCoroutineContext(singletonCImpl.appModule);

        // Any id without a case throws AssertionError carrying that id, on the first get() rather
        // than at construction.
        default: throw new AssertionError(id);
      }
    }
  }

  // Activity-level component. Most of its inject overrides leave their activity's members
  // untouched. It builds fragment components and the factory through which ViewModel components
  // are made.
  private static final class ActivityCImpl extends ActivityComponent {
    private final DaggerAppComponent singletonCImpl;

    private final ServiceCImpl serviceCImpl;

    /**
     * Self reference. Field initializers run before the constructor body, so it is set before any
     * FragmentCBuilder can receive it.
     */
    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(DaggerAppComponent singletonCImpl, ServiceCImpl serviceCImpl,
        Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.serviceCImpl = serviceCImpl;


    }

    /**
     * This override and the other empty inject overrides in this class meet the ActivityComponent
     * contract without supplying any member to their activity.
     */
    @Override
    public void inject(VerificationActivity activity) {
    }

    @Override
    public void injectPreferenceActivity(PreferenceActivity activity) {
    }

    @Override
    public void inject(ContentInputActivity activity) {
    }

    @Override
    public void injectSearchActivity(SearchActivity activity) {
    }

    @Override
    public void injectSettingActivity(SettingActivity activity) {
    }

    /**
     * Of the activities handled here, only UserDetailActivity receives a member: the component's
     * single ChatManager, passed through injectImManager.
     */
    private UserDetailActivity injectUserDetailActivity(UserDetailActivity instance) {
      // This is the first get() on chatManagerProvider if it runs before any fragment injection,
      // and it then builds the ChatManager. Later calls from any activity or fragment component
      // return that same object.
      UserDetailActivityMembersInjector.injectImManager(instance, singletonCImpl.chatManagerProvider.get());
      return instance;
    }

    /**
     * Delegates to the helper. The helper returns the same instance it was given, so dropping the
     * return value loses nothing.
     */
    @Override
    public void inject(UserDetailActivity activity) {
      injectUserDetailActivity(activity);
    }

    @Override
    public void inject(ConversationActivity activity) {
    }

    @Override
    public void injectFeedbackActivity(FeedbackActivity activity) {
    }

    @Override
    public void inject(EditPhotoActivity activity) {
    }

    @Override
    public void injectMainActivity(MainActivity activity) {
    }

    @Override
    public void inject(LaunchActivity activity) {
    }

    @Override
    public void inject(HobbyEditActivity activity) {
    }

    @Override
    public void injectBaseInfoEdit(BaseInfoEditActivity activity) {
    }

    @Override
    public void inject(EditUserProfileActivity activity) {
    }

    @Override
    public void injectMultiSelectOption(MultiSelectOptionActivity activity) {
    }

    @Override
    public void injectSingleOption(SingleOptionActivity activity) {
    }

    @Override
    public void inject(DemoActivity demoActivity) {
    }

    @Override
    public void inject(SignInActivity activity) {
    }

    @Override
    public void inject(SubscribeActivity activity) {
    }

    @Override
    public void inject(EditUserInfoActivity activity) {
    }

    @Override
    public void injectReportActivity(ReportActivity activity) {
    }

    @Override
    public void inject(UserActivity activity) {
    }

    @Override
    public void injectSignupActivity(SignupActivity activity) {
    }

    /**
     * Returns a new builder on each call. Every fragment component built from it has this activity
     * component as its parent.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, serviceCImpl, activityCImpl);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds a new factory object on every call from three inputs: the Application from
      // contextModule, the current key set, and a fresh ViewModelCBuilder bound to this activity's
      // retained component.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, serviceCImpl));
    }

    /**
     * Returns a new set on each call with 24 entries, one from each key helper. The ViewModelCImpl
     * map provides the same 24 ViewModel types. The argument 24 only sizes the builder. Because
     * the result is a Set, two helpers returning equal strings would collapse into one entry.
     */
    public Set<String> getViewModelKeys() {
      return SetBuilder.<String>newSetBuilder(24)
          .add(ChatViewModelKey.provide())
          .add(ConversationViewModelBindingKey.getBindingKey())
          .add(ExtraViewModelKey.key())
          .add(FeedbackViewModelKey.viewModelKey())
          .add(HomeViewModelKey.provide())
          .add(InterestSelectViewModelKeyProvider.interestSelectViewModelKey())
          .add(MainViewModelKey.provide())
          .add(MatchViewModelKey.provide())
          .add(MultiSelectViewModelKey.key())
          .add(OptionEditViewModelKey.key())
          .add(ProfileViewModelKey.key())
          .add(RegisterViewModelKey.key())
          .add(ReportViewModelKey.viewModelKey())
          .add(SearchPreferenceViewModelKey.provide())
          .add(SearchSortViewModelKey.provide())
          .add(SearchViewModelKey.provide())
          .add(SettingViewModelKey.viewModelKey())
          .add(SigninViewModelBindingKey.getBindingKey())
          .add(SplashViewModelKeyProvider.viewModelKey())
          .add(SubscribeViewModelBindingKey.getBindingKey())
          .add(UserDetailViewModelBindingKey.getBindingKey())
          .add(UserInfoViewModelKey.provide())
          .add(UserTypeViewModelKeyProvider.userTypeViewModelKey())
          .add(VerificationViewModelKeyProvider.verificationViewModelKey())
          .build();
    }
  }

  // Fragment-level component. Only MatchedUsersFragment and MatchFragment receive a member, the
  // cached ChatManager. The ViewModel factory comes from the parent activity component.
  private static final class FragmentCImpl extends FragmentComponent {
    private final DaggerAppComponent singletonCImpl;

    private final ServiceCImpl serviceCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Self reference, assigned by a field initializer before the constructor body runs.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(DaggerAppComponent singletonCImpl, ServiceCImpl serviceCImpl,
        ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.serviceCImpl = serviceCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public void inject(MatchedUsersFragment fragment) {
      // Member setting goes through MatchedUsersFragmentMembersInjector in the helper below.
      injectMatchedUsersFragment(fragment);
    }

    private MatchedUsersFragment injectMatchedUsersFragment(MatchedUsersFragment instance) {
      // Gets the same ChatManager as UserDetailActivity and MatchFragment, since all three read
      // the one DoubleCheck provider of the application component.
      MatchedUsersFragmentMembersInjector.injectMembers(instance, singletonCImpl.chatManagerProvider.get());
      return instance;
    }

    /**
     * This override and the other empty inject overrides here meet the FragmentComponent contract
     * without setting any member on their fragment.
     */
    @Override
    public void inject(SearchFragment fragment) {
    }

    @Override
    public void inject(MatchTabsFragment fragment) {
    }

    @Override
    public void injectFragment(RegisterPhotoFragment fragment) {
    }

    @Override
    public void injectFragment(RegisterPreferenceFragment fragment) {
    }

    @Override
    public void inject(MatchFragment fragment) {
      injectMatchFragment(fragment);
    }

    private MatchFragment injectMatchFragment(MatchFragment instance) {
      // If this is the first ChatManager request in the app, the get() here builds it. Otherwise
      // it returns the stored instance.
      MatchFragmentMembersInjector.injectMembers(instance, singletonCImpl.chatManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(SearchListFragment fragment) {
    }

    @Override
    public void inject(LinksFragment fragment) {
    }

    @Override
    public void injectFragment(AccountFragment fragment) {
    }

    @Override
    public void inject(UserInfoFragment fragment) {
    }

    @Override
    public void injectFragment(ProfileDetailsFragment fragment) {
    }

    @Override
    public void injectProfileFragment(ProfileFragment fragment) {
    }

    /**
     * Delegates to the activity component, so each call still builds a new factory there instead
     * of reusing one.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }
  }

  // ViewModel-level component holding 24 providers. None of them is wrapped in DoubleCheck, so
  // each get() builds a new ViewModel. Each ViewModel is made in two steps: first its factory
  // call, then member injection of a DataRepository and an ErrorMappingRepository.
  private static final class ViewModelCImpl extends ViewModelComponent {
    private final DaggerAppComponent singletonCImpl;

    private final ServiceCImpl serviceCImpl;

    /**
     * Self reference passed to every SwitchingProvider. As a field initializer it is set before
     * initialize runs in the constructor.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * This field and the 23 like it each hold a SwitchingProvider whose id is assigned in
     * initialize. getHiltViewModelMap exposes them by class name.
     */
    private Provider<ChatViewModel> chatViewModelProvider;

    private Provider<ConversationViewModel> conversationViewModelProvider;

    private Provider<ExtraViewModel> extraViewModelProvider;

    private Provider<FeedbackViewModel> feedbackViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<InterestSelectViewModel> interestSelectViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<MatchViewModel> matchViewModelProvider;

    private Provider<MultiSelectViewModel> multiSelectViewModelProvider;

    private Provider<OptionEditViewModel> optionEditViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<RegisterViewModel> registerViewModelProvider;

    private Provider<ReportViewModel> reportViewModelProvider;

    private Provider<SearchPreferenceViewModel> searchPreferenceViewModelProvider;

    private Provider<SearchSortViewModel> searchSortViewModelProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<SettingViewModel> settingViewModelProvider;

    private Provider<SigninViewModel> signinViewModelProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<SubscribeViewModel> subscribeViewModelProvider;

    private Provider<UserDetailViewModel> userDetailViewModelProvider;

    private Provider<UserInfoViewModel> userInfoViewModelProvider;

    private Provider<UserTypeViewModel> userTypeViewModelProvider;

    private Provider<VerificationViewModel> verificationViewModelProvider;

    /**
     * Stores both parents before initialize. Otherwise the SwitchingProviders created there would
     * capture null references and fail on their first get().
     */
    private ViewModelCImpl(DaggerAppComponent singletonCImpl, ServiceCImpl serviceCImpl,
        SavedStateHandle savedStateHandleParam) {
      this.singletonCImpl = singletonCImpl;
      this.serviceCImpl = serviceCImpl;

      initialize(savedStateHandleParam);

    }

    /**
     * Makes a new ErrorMapper on each call, built on the application Context taken from
     * contextModule.
     */
    private ErrorMapper errorMapper() {
      return new ErrorMapper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.contextModule));
    }

    /**
     * Makes a new ErrorMappingRepository on each call, so every injected ViewModel gets its own,
     * each with a separate ErrorMapper.
     */
    private ErrorMappingRepository errorMappingRepository() {
      return new ErrorMappingRepository(errorMapper());
    }

    /**
     * Two DataRepository instances reach this ViewModel: one passed to the factory and another set
     * by the injector afterwards. Both wrap the same ApiClient and coroutine context.
     */
    private ConversationViewModel conversationViewModel() {
      return injectConversationViewModel(ConversationViewModelFactory.newInstance(singletonCImpl.provideRepository()));
    }

    private ExtraViewModel extraViewModel() {
      return injectExtraViewModel(ExtraViewModelFactory.provideExtraViewModel(singletonCImpl.provideRepository()));
    }

    private FeedbackViewModel feedbackViewModel() {
      return injectFeedbackViewModel(FeedbackViewModelProvider.provideFeedbackViewModel(singletonCImpl.provideRepository()));
    }

    /**
     * Follows the same pattern as the other repository-taking builders: the factory result goes
     * straight into its inject method, which returns that same instance.
     */
    private HomeViewModel homeViewModel() {
      return injectHomeViewModel(HomeViewModelFactory.newInstance(singletonCImpl.provideRepository()));
    }

    /**
     * The factory takes no arguments. MultiSelect, OptionEdit and SearchSort are built the same
     * way. For these four, the DataRepository set during injection is the only one the ViewModel
     * receives.
     */
    private InterestSelectViewModel interestSelectViewModel() {
      return injectInterestSelectViewModel(InterestSelectViewModelFactory.create());
    }

    private MainViewModel mainViewModel() {
      return injectMainViewModel(MainViewModelFactory.newInstance(singletonCImpl.provideRepository()));
    }

    private MatchViewModel matchViewModel() {
      return injectMatchViewModel(MatchViewModelFactory.newInstance(singletonCImpl.provideRepository()));
    }

    private MultiSelectViewModel multiSelectViewModel() {
      return injectMultiSelectViewModel(MultiSelectViewModelFactory.newInstance());
    }

    private OptionEditViewModel optionEditViewModel() {
      return injectOptionEditViewModel(OptionEditViewModelFactory.newInstance());
    }

    private ProfileViewModel profileViewModel() {
      return injectProfileViewModel(ProfileViewModelFactory.newInstance(singletonCImpl.provideRepository()));
    }

    private RegisterViewModel registerViewModel() {
      return injectRegisterViewModel(RegisterViewModelFactory.provideRegisterViewModel(singletonCImpl.provideRepository()));
    }

    private ReportViewModel reportViewModel() {
      return injectReportViewModel(ReportViewModelProvider.provideReportViewModel(singletonCImpl.provideRepository()));
    }

    private SearchPreferenceViewModel searchPreferenceViewModel() {
      return injectSearchPreferenceViewModel(SearchPreferenceViewModelFactory.newInstance(singletonCImpl.provideRepository()));
    }

    private SearchSortViewModel searchSortViewModel() {
      return injectSearchSortViewModel(SearchSortViewModelFactory.newInstance());
    }

    private SearchViewModel searchViewModel() {
      return injectSearchViewModel(SearchViewModelFactory.newInstance(singletonCImpl.provideRepository()));
    }

    private SettingViewModel settingViewModel() {
      return injectSettingViewModel(SettingViewModelProvider.provideSettingViewModel(singletonCImpl.provideRepository()));
    }

    private SigninViewModel signinViewModel() {
      return injectSigninViewModel(SigninViewModelFactory.newInstance(singletonCImpl.provideRepository()));
    }

    /**
     * Uses the factory's create method instead of newInstance. The rest of the path is the same:
     * one repository passed to the factory, another set during injection.
     */
    private SplashViewModel splashViewModel() {
      return injectSplashViewModel(SplashViewModelFactory.create(singletonCImpl.provideRepository()));
    }

    private SubscribeViewModel subscribeViewModel() {
      return injectSubscribeViewModel(SubscribeViewModelFactory.newInstance(singletonCImpl.provideRepository()));
    }

    private UserDetailViewModel userDetailViewModel() {
      return injectUserDetailViewModel(UserDetailViewModelFactory.newInstance(singletonCImpl.provideRepository()));
    }

    private UserInfoViewModel userInfoViewModel() {
      return injectUserInfoViewModel(UserInfoViewModelFactory.newInstance(singletonCImpl.provideRepository()));
    }

    private UserTypeViewModel userTypeViewModel() {
      return injectUserTypeViewModel(UserTypeViewModelFactory.create(singletonCImpl.provideRepository()));
    }

    private VerificationViewModel verificationViewModel() {
      return injectVerificationViewModel(VerificationViewModelFactory.create(singletonCImpl.provideRepository()));
    }

    /**
     * Declared last but has id 0. Only the id given in initialize and the matching case in
     * SwitchingProvider.get decide which provider calls it; its place in the class does not.
     */
    private ChatViewModel chatViewModel() {
      return injectChatViewModel(ChatViewModelFactory.newInstance(singletonCImpl.provideRepository()));
    }

    /**
     * Creates all 24 providers but builds no ViewModel. Each id must match the same-numbered case
     * in the nested SwitchingProvider.get, and also the class name that getHiltViewModelMap pairs
     * with the field. For example, id 7 goes to matchViewModelProvider and case 7 calls
     * matchViewModel(). Giving that field id 8 instead would return a MultiSelectViewModel under
     * the MatchViewModel key, and the unchecked cast would not catch it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      // Each provider is a new object, and assignment order does not matter because nothing calls
      // get() until getHiltViewModelMap hands the providers out.
      this.chatViewModelProvider = new SwitchingProvider<>(singletonCImpl, serviceCImpl, viewModelCImpl, 0);
      this.conversationViewModelProvider = new SwitchingProvider<>(singletonCImpl, serviceCImpl, viewModelCImpl, 1);
      this.extraViewModelProvider = new SwitchingProvider<>(singletonCImpl, serviceCImpl, viewModelCImpl, 2);
      this.feedbackViewModelProvider = new SwitchingProvider<>(singletonCImpl, serviceCImpl, viewModelCImpl, 3);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, serviceCImpl, viewModelCImpl, 4);
      this.interestSelectViewModelProvider = new SwitchingProvider<>(singletonCImpl, serviceCImpl, viewModelCImpl, 5);
      this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, serviceCImpl, viewModelCImpl, 6);
      this.matchViewModelProvider = new SwitchingProvider<>(singletonCImpl, serviceCImpl, viewModelCImpl, 7);
      this.multiSelectViewModelProvider = new SwitchingProvider<>(singletonCImpl, serviceCImpl, viewModelCImpl, 8);
      this.optionEditViewModelProvider = new SwitchingProvider<>(singletonCImpl, serviceCImpl, viewModelCImpl, 9);
      this.profileViewModelProvider = new SwitchingProvider<>(singletonCImpl, serviceCImpl, viewModelCImpl, 10);
      this.registerViewModelProvider = new SwitchingProvider<>(singletonCImpl, serviceCImpl, viewModelCImpl, 11);
      this.reportViewModelProvider = new SwitchingProvider<>(singletonCImpl, serviceCImpl, viewModelCImpl, 12);
      this.searchPreferenceViewModelProvider = new SwitchingProvider<>(singletonCImpl, serviceCImpl, viewModelCImpl, 13);
      this.searchSortViewModelProvider = new SwitchingProvider<>(singletonCImpl, serviceCImpl, viewModelCImpl, 14);
      this.searchViewModelProvider = new SwitchingProvider<>(singletonCImpl, serviceCImpl, viewModelCImpl, 15);
      this.settingViewModelProvider = new SwitchingProvider<>(singletonCImpl, serviceCImpl, viewModelCImpl, 16);
      this.signinViewModelProvider = new SwitchingProvider<>(singletonCImpl, serviceCImpl, viewModelCImpl, 17);
      this.splashViewModelProvider = new SwitchingProvider<>(singletonCImpl, serviceCImpl, viewModelCImpl, 18);
      this.subscribeViewModelProvider = new SwitchingProvider<>(singletonCImpl, serviceCImpl, viewModelCImpl, 19);
      this.userDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, serviceCImpl, viewModelCImpl, 20);
      this.userInfoViewModelProvider = new SwitchingProvider<>(singletonCImpl, serviceCImpl, viewModelCImpl, 21);
      this.userTypeViewModelProvider = new SwitchingProvider<>(singletonCImpl, serviceCImpl, viewModelCImpl, 22);
      this.verificationViewModelProvider = new SwitchingProvider<>(singletonCImpl, serviceCImpl, viewModelCImpl, 23);
    }

    /**
     * Member injection runs after the constructor has returned, so code in the ViewModel's
     * constructor cannot see these two members yet. Within the method, the DataRepository is set
     * first and then the ErrorMappingRepository, each a new instance.
     */
    private ChatViewModel injectChatViewModel(ChatViewModel instance) {
      BaseViewModelMembersInjector.injectDataRepository(instance, singletonCImpl.provideRepository());
      BaseViewModelMembersInjector.injectErrorMappingRepository(instance, errorMappingRepository());
      return instance;
    }

    /**
     * Performs the same two injections as the other inject methods. Each call creates another
     * DataRepository separate from the one given to ConversationViewModelFactory.
     */
    private ConversationViewModel injectConversationViewModel(ConversationViewModel instance) {
      BaseViewModelMembersInjector.injectDataRepository(instance, singletonCImpl.provideRepository());
      BaseViewModelMembersInjector.injectErrorMappingRepository(instance, errorMappingRepository());
      return instance;
    }

    private ExtraViewModel injectExtraViewModel(ExtraViewModel instance) {
      BaseViewModelMembersInjector.injectDataRepository(instance, singletonCImpl.provideRepository());
      BaseViewModelMembersInjector.injectErrorMappingRepository(instance, errorMappingRepository());
      return instance;
    }

    private FeedbackViewModel injectFeedbackViewModel(FeedbackViewModel instance) {
      BaseViewModelMembersInjector.injectDataRepository(instance, singletonCImpl.provideRepository());
      BaseViewModelMembersInjector.injectErrorMappingRepository(instance, errorMappingRepository());
      return instance;
    }

    private HomeViewModel injectHomeViewModel(HomeViewModel instance) {
      BaseViewModelMembersInjector.injectDataRepository(instance, singletonCImpl.provideRepository());
      BaseViewModelMembersInjector.injectErrorMappingRepository(instance, errorMappingRepository());
      return instance;
    }

    /**
     * The factory for this type takes no arguments, so the repository set here is the ViewModel's
     * only DataRepository.
     */
    private InterestSelectViewModel injectInterestSelectViewModel(
        InterestSelectViewModel instance) {
      BaseViewModelMembersInjector.injectDataRepository(instance, singletonCImpl.provideRepository());
      BaseViewModelMembersInjector.injectErrorMappingRepository(instance, errorMappingRepository());
      return instance;
    }

    private MainViewModel injectMainViewModel(MainViewModel instance) {
      BaseViewModelMembersInjector.injectDataRepository(instance, singletonCImpl.provideRepository());
      BaseViewModelMembersInjector.injectErrorMappingRepository(instance, errorMappingRepository());
      return instance;
    }

    private MatchViewModel injectMatchViewModel(MatchViewModel instance) {
      BaseViewModelMembersInjector.injectDataRepository(instance, singletonCImpl.provideRepository());
      BaseViewModelMembersInjector.injectErrorMappingRepository(instance, errorMappingRepository());
      return instance;
    }

    /**
     * As with InterestSelectViewModel, nothing was passed at construction, so these two calls
     * supply every dependency the component gives this ViewModel.
     */
    private MultiSelectViewModel injectMultiSelectViewModel(MultiSelectViewModel instance) {
      BaseViewModelMembersInjector.injectDataRepository(instance, singletonCImpl.provideRepository());
      BaseViewModelMembersInjector.injectErrorMappingRepository(instance, errorMappingRepository());
      return instance;
    }

    /**
     * Another no-argument ViewModel. Its only DataRepository and ErrorMappingRepository come from
     * this method.
     */
    private OptionEditViewModel injectOptionEditViewModel(OptionEditViewModel instance) {
      BaseViewModelMembersInjector.injectDataRepository(instance, singletonCImpl.provideRepository());
      BaseViewModelMembersInjector.injectErrorMappingRepository(instance, errorMappingRepository());
      return instance;
    }

    private ProfileViewModel injectProfileViewModel(ProfileViewModel instance) {
      BaseViewModelMembersInjector.injectDataRepository(instance, singletonCImpl.provideRepository());
      BaseViewModelMembersInjector.injectErrorMappingRepository(instance, errorMappingRepository());
      return instance;
    }

    private RegisterViewModel injectRegisterViewModel(RegisterViewModel instance) {
      BaseViewModelMembersInjector.injectDataRepository(instance, singletonCImpl.provideRepository());
      BaseViewModelMembersInjector.injectErrorMappingRepository(instance, errorMappingRepository());
      return instance;
    }

    private ReportViewModel injectReportViewModel(ReportViewModel instance) {
      BaseViewModelMembersInjector.injectDataRepository(instance, singletonCImpl.provideRepository());
      BaseViewModelMembersInjector.injectErrorMappingRepository(instance, errorMappingRepository());
      return instance;
    }

    private SearchPreferenceViewModel injectSearchPreferenceViewModel(
        SearchPreferenceViewModel instance) {
      BaseViewModelMembersInjector.injectDataRepository(instance, singletonCImpl.provideRepository());
      BaseViewModelMembersInjector.injectErrorMappingRepository(instance, errorMappingRepository());
      return instance;
    }

    /**
     * The last of the four no-argument ViewModels. Both of its members are set only here.
     */
    private SearchSortViewModel injectSearchSortViewModel(SearchSortViewModel instance) {
      BaseViewModelMembersInjector.injectDataRepository(instance, singletonCImpl.provideRepository());
      BaseViewModelMembersInjector.injectErrorMappingRepository(instance, errorMappingRepository());
      return instance;
    }

    private SearchViewModel injectSearchViewModel(SearchViewModel instance) {
      BaseViewModelMembersInjector.injectDataRepository(instance, singletonCImpl.provideRepository());
      BaseViewModelMembersInjector.injectErrorMappingRepository(instance, errorMappingRepository());
      return instance;
    }

    private SettingViewModel injectSettingViewModel(SettingViewModel instance) {
      BaseViewModelMembersInjector.injectDataRepository(instance, singletonCImpl.provideRepository());
      BaseViewModelMembersInjector.injectErrorMappingRepository(instance, errorMappingRepository());
      return instance;
    }

    private SigninViewModel injectSigninViewModel(SigninViewModel instance) {
      BaseViewModelMembersInjector.injectDataRepository(instance, singletonCImpl.provideRepository());
      BaseViewModelMembersInjector.injectErrorMappingRepository(instance, errorMappingRepository());
      return instance;
    }

    private SplashViewModel injectSplashViewModel(SplashViewModel instance) {
      BaseViewModelMembersInjector.injectDataRepository(instance, singletonCImpl.provideRepository());
      BaseViewModelMembersInjector.injectErrorMappingRepository(instance, errorMappingRepository());
      return instance;
    }

    private SubscribeViewModel injectSubscribeViewModel(SubscribeViewModel instance) {
      BaseViewModelMembersInjector.injectDataRepository(instance, singletonCImpl.provideRepository());
      BaseViewModelMembersInjector.injectErrorMappingRepository(instance, errorMappingRepository());
      return instance;
    }

    private UserDetailViewModel injectUserDetailViewModel(UserDetailViewModel instance) {
      BaseViewModelMembersInjector.injectDataRepository(instance, singletonCImpl.provideRepository());
      BaseViewModelMembersInjector.injectErrorMappingRepository(instance, errorMappingRepository());
      return instance;
    }

    private UserInfoViewModel injectUserInfoViewModel(UserInfoViewModel instance) {
      BaseViewModelMembersInjector.injectDataRepository(instance, singletonCImpl.provideRepository());
      BaseViewModelMembersInjector.injectErrorMappingRepository(instance, errorMappingRepository());
      return instance;
    }

    private UserTypeViewModel injectUserTypeViewModel(UserTypeViewModel instance) {
      BaseViewModelMembersInjector.injectDataRepository(instance, singletonCImpl.provideRepository());
      BaseViewModelMembersInjector.injectErrorMappingRepository(instance, errorMappingRepository());
      return instance;
    }

    private VerificationViewModel injectVerificationViewModel(VerificationViewModel instance) {
      BaseViewModelMembersInjector.injectDataRepository(instance, singletonCImpl.provideRepository());
      BaseViewModelMembersInjector.injectErrorMappingRepository(instance, errorMappingRepository());
      return instance;
    }

    /**
     * Builds a new map on each call, keyed by fully qualified class name, with one of the uncached
     * providers as each value. The raw Provider casts let typed providers sit in a map of
     * Provider<ViewModel>. A lookup therefore returns a provider whose get() makes a new ViewModel
     * every time. 24 is the initial capacity and equals the number of put calls.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(24).put("com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.ChatViewModel", ((Provider) chatViewModelProvider)).put("com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.chat.ConversationViewModel", ((Provider) conversationViewModelProvider)).put("com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.register.ExtraViewModel", ((Provider) extraViewModelProvider)).put("com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.setting.FeedbackViewModel", ((Provider) feedbackViewModelProvider)).put("com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.HomeViewModel", ((Provider) homeViewModelProvider)).put("com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.user.InterestSelectViewModel", ((Provider) interestSelectViewModelProvider)).put("com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.MainViewModel", ((Provider) mainViewModelProvider)).put("com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.MatchViewModel", ((Provider) matchViewModelProvider)).put("com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.profile.MultiSelectViewModel", ((Provider) multiSelectViewModelProvider)).put("com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.profile.OptionEditViewModel", ((Provider) optionEditViewModelProvider)).put("com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.profile.ProfileViewModel", ((Provider) profileViewModelProvider)).put("com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.register.RegisterViewModel", ((Provider) registerViewModelProvider)).put("com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.report.ReportViewModel", ((Provider) reportViewModelProvider)).put("com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.SearchPreferenceViewModel", ((Provider) searchPreferenceViewModelProvider)).put("com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.SearchSortViewModel", ((Provider) searchSortViewModelProvider)).put("com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.SearchViewModel", ((Provider) searchViewModelProvider)).put("com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.setting.SettingViewModel", ((Provider) settingViewModelProvider)).put("com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.login.SigninViewModel", ((Provider) signinViewModelProvider)).put("com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.splash.SplashViewModel", ((Provider) splashViewModelProvider)).put("com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.bill.SubscribeViewModel", ((Provider) subscribeViewModelProvider)).put("com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.details.UserDetailViewModel", ((Provider) userDetailViewModelProvider)).put("com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.UserInfoViewModel", ((Provider) userInfoViewModelProvider)).put("com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.user.UserTypeViewModel", ((Provider) userTypeViewModelProvider)).put("com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.user.VerificationViewModel", ((Provider) verificationViewModelProvider)).build();
    }

    /**
     * Unlike the application-level SwitchingProvider, its instances are not wrapped in
     * DoubleCheck, so every get() runs the case again and returns a new object.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerAppComponent singletonCImpl;

      private final ServiceCImpl serviceCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Set once in initialize, from 0 to 23, and matched against the case labels below.
       */
      private final int id;

      SwitchingProvider(DaggerAppComponent singletonCImpl, ServiceCImpl serviceCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.serviceCImpl = serviceCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * For example, a provider created with id 20 calls userDetailViewModel(). That builds the
       * ViewModel with one fresh DataRepository, then injects another DataRepository and a new
       * ErrorMappingRepository, and returns the same instance.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.ChatViewModel
          // Lands in the method declared last in the class. Only the id links this case to
          // chatViewModelProvider.
          return (T) viewModelCImpl.chatViewModel();

          case 1: // com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.chat.ConversationViewModel
          return (T) viewModelCImpl.conversationViewModel();

          case 2: // com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.register.ExtraViewModel
          return (T) viewModelCImpl.extraViewModel();

          case 3: // com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.setting.FeedbackViewModel
          return (T) viewModelCImpl.feedbackViewModel();

          case 4: // com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.HomeViewModel
          return (T) viewModelCImpl.homeViewModel();

          case 5: // com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.user.InterestSelectViewModel
          return (T) viewModelCImpl.interestSelectViewModel();

          case 6: // com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.MainViewModel
          return (T) viewModelCImpl.mainViewModel();

          case 7: // com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.MatchViewModel
          return (T) viewModelCImpl.matchViewModel();

          case 8: // com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.profile.MultiSelectViewModel
          return (T) viewModelCImpl.multiSelectViewModel();

          case 9: // com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.profile.OptionEditViewModel
          return (T) viewModelCImpl.optionEditViewModel();

          case 10: // com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.profile.ProfileViewModel
          return (T) viewModelCImpl.profileViewModel();

          case 11: // com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.register.RegisterViewModel
          return (T) viewModelCImpl.registerViewModel();

          case 12: // com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.report.ReportViewModel
          return (T) viewModelCImpl.reportViewModel();

          case 13: // com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.SearchPreferenceViewModel
          return (T) viewModelCImpl.searchPreferenceViewModel();

          case 14: // com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.SearchSortViewModel
          return (T) viewModelCImpl.searchSortViewModel();

          case 15: // com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.SearchViewModel
          return (T) viewModelCImpl.searchViewModel();

          case 16: // com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.setting.SettingViewModel
          return (T) viewModelCImpl.settingViewModel();

          case 17: // com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.login.SigninViewModel
          return (T) viewModelCImpl.signinViewModel();

          case 18: // com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.splash.SplashViewModel
          return (T) viewModelCImpl.splashViewModel();

          case 19: // com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.bill.SubscribeViewModel
          return (T) viewModelCImpl.subscribeViewModel();

          case 20: // com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.details.UserDetailViewModel
          return (T) viewModelCImpl.userDetailViewModel();

          case 21: // com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.UserInfoViewModel
          return (T) viewModelCImpl.userInfoViewModel();

          case 22: // com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.user.UserTypeViewModel
          return (T) viewModelCImpl.userTypeViewModel();

          case 23: // com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.user.VerificationViewModel
          return (T) viewModelCImpl.verificationViewModel();

          // Ids outside 0 to 23 throw AssertionError carrying the id, on the first get().
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Retained component made by ServiceCBuilder. It holds one lifecycle object and creates activity
  // builders, passing itself along so every activity, fragment and ViewModel component below it
  // shares this ServiceCImpl.
  private static final class ServiceCImpl extends ServiceComponent {
    private final DaggerAppComponent singletonCImpl;

    /**
     * Self reference. It is assigned before the constructor body runs, so initialize passes a
     * non-null value into the SwitchingProvider.
     */
    private final ServiceCImpl serviceCImpl = this;

    private Provider lifecycleProvider;

    /**
     * singletonCImpl is assigned before initialize, so the SwitchingProvider created there holds
     * the real parent.
     */
    private ServiceCImpl(DaggerAppComponent singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    /**
     * DoubleCheck keeps one ActivityRetainedLifecycle per ServiceCImpl. The provider field is raw,
     * so getActivityRetainedLifecycle has to cast the result.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, serviceCImpl, 0));
    }

    /**
     * Every call returns the same lifecycle object for this ServiceCImpl. Two ServiceCImpl
     * instances return different objects, because each has its own DoubleCheck.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) lifecycleProvider.get();
    }

    /**
     * Returns a new ActivityCBuilder on each call. Every activity component it builds has this
     * ServiceCImpl as its retained parent.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, serviceCImpl);
    }

    /**
     * Serves only id 0. Any other id reaches the default branch.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerAppComponent singletonCImpl;

      private final ServiceCImpl serviceCImpl;

      private final int id;

      SwitchingProvider(DaggerAppComponent singletonCImpl, ServiceCImpl serviceCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.serviceCImpl = serviceCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ActivityRetainedLifecycle
          // Creates a new lifecycle object on every run. Only the DoubleCheck set up in initialize
          // limits it to one per ServiceCImpl.
          return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          // Throws AssertionError with the id for any value other than 0.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
