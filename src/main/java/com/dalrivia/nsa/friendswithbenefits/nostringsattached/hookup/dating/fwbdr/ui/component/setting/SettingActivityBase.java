/*
 * Brings the settings activity into Hilt injection. The constructor registers a listener, so
 * inject runs when the activity's context becomes available. inject casts the component returned
 * by generatedComponent, whose manager getComponentManager builds lazily and once, and injects the
 * activity. The view model factory wraps the superclass one so that Hilt can supply the view
 * models it manages.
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

public abstract class SettingActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {

    /**
     * Assigned once under lock in getComponentManager; volatile so that the first, lock-free check
     * observes a fully constructed manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object lock = new Object();

    /**
     * Stops a repeated context callback from injecting twice; it is set before injecting, so a
     * failure is not retried.
     */
    private boolean injected = false;

    SettingActivityBase() {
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
     * This must be a SettingActivity and the component must implement SettingActivityComponent,
     * otherwise the casts throw ClassCastException.
     */
    protected void inject() {
        if(!injected) {
            injected = true;
            ((SettingActivityComponent) generatedComponent()).injectSettingActivity(UnsafeCasts.<SettingActivity>unsafeCast(this));
        }
    }

}
