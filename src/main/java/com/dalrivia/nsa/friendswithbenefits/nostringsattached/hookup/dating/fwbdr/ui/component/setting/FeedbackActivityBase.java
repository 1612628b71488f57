/*
 * Sets up Hilt injection for the feedback activity. Once the activity's context is available, a
 * listener added in the constructor runs inject. inject casts the component from
 * generatedComponent, whose manager is made lazily and only once, and injects the activity. The
 * superclass view model factory is wrapped so that Hilt can build the view models it provides.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.setting;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;
import app.ui.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class FeedbackActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {

    /**
     * Lazily created by getComponentManager; volatile so that the unsynchronized null check reads
     * a complete object.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object lock = new Object();

    /**
     * Makes repeated context callbacks inject only once; it is set first, so an injection that
     * throws is not attempted again.
     */
    private boolean injected = false;

    FeedbackActivityBase() {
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
     * A ClassCastException follows unless this is a FeedbackActivity and the component implements
     * FeedbackActivityComponent.
     */
    protected void inject() {
        if(!injected) {
            injected = true;
            ((FeedbackActivityComponent) generatedComponent()).injectFeedbackActivity(UnsafeCasts.<FeedbackActivity>unsafeCast(this));
        }
    }

}
