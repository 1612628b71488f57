/*
 * Hooks the preference activity into Hilt injection. A listener registered in the constructor
 * calls inject when the activity's context becomes available. inject takes the component from
 * generatedComponent, which getComponentManager creates at most once, and injects the activity.
 * getDefaultViewModelProviderFactory wraps the superclass factory so that Hilt can create the view
 * models it manages and leaves the rest to the default.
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

public abstract class PreferenceActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {

    /**
     * Created lazily under lock; volatile so that readers skipping the lock never see a partly
     * built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object lock = new Object();

    /**
     * Blocks a second injection if the context callback fires again; it is set before the call, so
     * a failed injection is not repeated.
     */
    private boolean injected = false;

    PreferenceActivityBase() {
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
     * Needs this object to be a PreferenceActivity and the component to implement
     * PreferenceActivityComponent, otherwise the casts throw ClassCastException.
     */
    protected void inject() {
        if(!injected) {
            injected = true;
            ((PreferenceActivityComponent) generatedComponent()).injectPreferenceActivity(UnsafeCasts.<PreferenceActivity>unsafeCast(this));
        }
    }

}
