/*
 * Lets the search activity receive Hilt injection. The constructor registers a context-available
 * listener that triggers inject. inject asks generatedComponent for the activity component, which
 * getComponentManager builds lazily and only once, and hands the activity over. The default view
 * model factory is wrapped so that Hilt-provided view models are built by Hilt.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.search;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;
import app.ui.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class SearchActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {

    /**
     * Written once inside the lock by getComponentManager; volatile makes the lock-free read above
     * it publish correctly.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object lock = new Object();

    /**
     * Keeps inject idempotent; it is flipped before injection, so an exception during injection
     * still leaves it true.
     */
    private boolean injected = false;

    SearchActivityBase() {
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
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
     * Double-checked locking: the second null check stops two threads that both passed the first
     * check from creating two managers.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if(componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * The casts fail with ClassCastException unless this is a SearchActivity and the component
     * implements SearchActivityComponent.
     */
    protected void inject() {
        if(!injected) {
            injected = true;
            ((SearchActivityComponent) generatedComponent()).injectSearchActivity(UnsafeCasts.<SearchActivity>unsafeCast(this));
        }
    }

}
