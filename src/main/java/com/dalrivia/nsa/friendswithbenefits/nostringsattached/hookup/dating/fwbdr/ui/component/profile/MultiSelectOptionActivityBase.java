/*
 * Makes an activity Hilt-aware. A listener registered in the constructor calls inject once a
 * context is available. inject pulls the generated component from an ActivityComponentManager
 * built on first use, casts it to MultiSelectOptionInjector and injects this activity. A flag
 * keeps that to one run per instance. The default ViewModel factory is wrapped in Hilt's activity
 * factory.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.profile;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.ui.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Only subclasses in the same package can extend this, since the constructor has package access.
 */
public abstract class MultiSelectOptionActivityBase extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * volatile is needed because componentManager reads this field before taking the lock.
     */
    private volatile ActivityComponentManager componentManagerHolder;
    private final Object componentLock = new Object();
    /**
     * Stays true once set, so a later context-available callback skips injection.
     */
    private boolean injected = false;

    /**
     * The listener has to be added in the constructor so it is in place before the activity's
     * context becomes available.
     */
    MultiSelectOptionActivityBase() {
        registerContextListener();
    }

    /**
     * Returns the generated component.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns the component manager for this Activity.
     */
    public final ActivityComponentManager componentManager() {
        // The first caller builds the manager inside componentLock; the inner null check stops a
        // thread that waited on the lock from building a second one.
        if (componentManagerHolder == null) {
            synchronized (componentLock) {
                if (componentManagerHolder == null) {
                    componentManagerHolder = createComponentManager();
                }
            }
        }
        return componentManagerHolder;
    }

    /**
     * Creates the component manager for this Activity.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    private void registerContextListener() {
        // The callback's context argument is unused; injection goes through the component manager
        // instead.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Inject the Activity once its context is available.
     */
    protected void inject() {
        // Setting the flag first means a failure inside the injector call is not attempted again.
        if (!injected) {
            injected = true;
            ((MultiSelectOptionInjector) generatedComponent()).injectMultiSelectOption(UnsafeCasts.unsafeCast(this));
        }
    }
}
