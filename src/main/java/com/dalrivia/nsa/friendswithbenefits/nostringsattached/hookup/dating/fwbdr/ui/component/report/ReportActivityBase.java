/*
 * Connects the report activity to Hilt injection. The constructor registers a listener so that
 * inject runs once the activity's context is available. inject gets the component from
 * generatedComponent, whose manager is built lazily by getComponentManager, and passes the
 * activity to it. The default view model factory is wrapped so that Hilt can supply the view
 * models it knows.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.report;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;
import app.ui.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class ReportActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {

    /**
     * Assigned once, by getComponentManager; volatile so the unlocked first null check sees a
     * fully built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object lock = new Object();

    /**
     * Set before injecting, so any later context callback skips injection; if injection throws, it
     * is not retried.
     */
    private boolean injected = false;

    ReportActivityBase() {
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
     * The instance must really be a ReportActivity, and the component must implement
     * ReportActivityComponent, or a ClassCastException is thrown.
     */
    protected void inject() {
        if(!injected) {
            injected = true;
            ((ReportActivityComponent) generatedComponent()).injectReportActivity(UnsafeCasts.<ReportActivity>unsafeCast(this));
        }
    }
}
