package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.chat;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.ui.BaseActivity;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base activity that injects {@link ConversationActivity} once its context is available.
 */
public abstract class ConversationActivityBase extends BaseActivity
        implements GeneratedComponentManager<Object> {

    /**
     * Volatile so the unlocked read in getComponentManager sees a fully published instance. It is
     * written only under lock.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object lock = new Object();
    /**
     * Set once injection starts, so later calls to injectActivity do nothing.
     */
    private boolean injected = false;

    ConversationActivityBase() {
        // Registered in the constructor so the hook is in place before the context becomes
        // available.
        registerInjectionListener();
    }

    /**
     * Registers a listener that injects the activity as soon as its context becomes available.
     */
    private void registerInjectionListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        injectActivity();
                    }
                });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Lazily creates the component manager, at most once.
     */
    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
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
    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    /**
     * Injects this activity through its component, only the first time it is called.
     */
    protected void injectActivity() {
        if (!injected) {
            // Set before inject runs, so a reentrant call cannot inject twice.
            injected = true;

            ((ConversationActivityComponent) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        }
    }
}
