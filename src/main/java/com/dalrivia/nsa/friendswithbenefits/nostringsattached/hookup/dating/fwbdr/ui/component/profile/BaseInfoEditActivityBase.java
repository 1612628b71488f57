/*
 * Sets up Hilt injection for an activity. The constructor registers a context-available listener,
 * and when the listener fires it calls inject. inject fetches the generated component from an
 * ActivityComponentManager that is created on first use, casts it to BaseInfoEditInjector and
 * injects this activity, guarded by a once-only flag. getDefaultViewModelProviderFactory wraps the
 * default factory in Hilt's activity factory.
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
 * Subclasses must be in this package, because the only constructor is package-private.
 */
public abstract class BaseInfoEditActivityBase extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * volatile lets componentManager check it without the lock and still see a fully built
     * manager.
     */
    private volatile ActivityComponentManager componentManagerHolder;
    private final Object componentLock = new Object();
    /**
     * Never reset, so only the first context-available callback injects.
     */
    private boolean injected = false;

    /**
     * Registering during construction lets the listener fire before any subclass code that relies
     * on injected fields.
     */
    BaseInfoEditActivityBase() {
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
        // Double-checked locking: the second check under componentLock stops two threads from each
        // creating a manager.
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
        // The listener only calls inject, so repeat notifications are ignored because of the
        // injected flag.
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
        // The flag is set before injection, so an exception there is not retried by a later
        // callback.
        if (!injected) {
            injected = true;
            ((BaseInfoEditInjector) generatedComponent()).injectBaseInfoEdit(UnsafeCasts.unsafeCast(this));
        }
    }
}
