package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.login;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;
import injection.Casts;
import injection.ComponentHolder;
import listener.ContextAvailableListener;
import viewmodel.ViewModelFactories;

/**
 * Base activity that injects {@link SignInActivity} once its context is available.
 */
public abstract class SignInActivityBase extends BaseActivity
        implements ComponentHolder {
    /**
     * Volatile so the unlocked read in getComponentManager sees a fully published instance. It is
     * written only under lock.
     */
    private volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    private final Object lock = new Object();
    /**
     * Set once injection starts, so later calls to injectActivity do nothing.
     */
    private boolean injected = false;

    SignInActivityBase() {
        // Registered in the constructor so the hook is in place before the context becomes
        // available.
        registerInjectionListener();
    }

    /**
     * Registers a listener that injects the activity as soon as its context becomes available.
     */
    private void registerInjectionListener() {
        addOnContextAvailableListener(
                new ContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        injectActivity();
                    }
                });
    }

    @Override
    public final Object component() {
        return getComponentManager().d();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.forActivity(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Lazily creates the component manager, at most once.
     */
    public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                // Rechecked under the lock so a thread that waited here does not create a second
                // manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager for this activity.
     */
    protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.a_2(this);
    }

    /**
     * Injects this activity through its component, only the first time it is called.
     */
    protected void injectActivity() {
        if (!injected) {
            // Set before inject runs, so a reentrant call cannot inject twice.
            injected = true;
            ((SignInActivityComponent) component()).inject((SignInActivity) Casts.cast(this));
        }
    }
}
