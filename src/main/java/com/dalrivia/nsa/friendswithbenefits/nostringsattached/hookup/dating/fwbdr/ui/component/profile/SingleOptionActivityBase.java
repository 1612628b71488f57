/*
 * Injects an activity through Hilt once its context exists. The constructor adds a
 * context-available listener that calls inject. inject obtains the generated component from an
 * ActivityComponentManager that is created lazily, casts it to SingleOptionInjector and injects
 * this activity, using a flag so this happens only once. getDefaultViewModelProviderFactory
 * returns Hilt's activity factory around the default one.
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
 * The package-private constructor limits subclasses to this package.
 */
public abstract class SingleOptionActivityBase extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Read without the lock in componentManager, so it must be volatile to be safely published.
     */
    private volatile ActivityComponentManager componentManagerHolder;
    private final Object componentLock = new Object();
    /**
     * Never reset, so this instance is injected only once.
     */
    private boolean injected = false;

    /**
     * The listener is registered here so it is in place before the context becomes available and
     * inject can run.
     */
    SingleOptionActivityBase() {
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
        // Lock-free after the first call; the check inside componentLock keeps racing threads from
        // creating separate managers.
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
        // Every notification goes to inject, which ignores all but the first.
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
        // The flag is set first, so an exception from the injector is not retried.
        if (!injected) {
            injected = true;
            ((SingleOptionInjector) generatedComponent()).injectSingleOption(UnsafeCasts.unsafeCast(this));
        }
    }
}
