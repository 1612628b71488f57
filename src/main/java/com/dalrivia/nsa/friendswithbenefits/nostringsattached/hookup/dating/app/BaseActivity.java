/*
 * Hooks Hilt injection into an activity base class. The constructor registers a context-available
 * listener that calls inject, which gets the activity component from the component manager and
 * injects this activity as a DemoActivity. The manager is built on first use with double-checked
 * locking on a private lock object. The default ViewModel factory is the superclass factory
 * wrapped by Hilt's activity factory.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base activity that lazily creates its component manager and injects {@link DemoActivity} once a
 * context is available.
 */
public abstract class BaseActivity
    extends app.ui.BaseActivity
    implements GeneratedComponentManager<Object> {

  /**
   * Volatile so that the unlocked null check in getComponentManager sees a fully built manager
   * created on another thread.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
  private final Object lock = new Object();
  /**
   * Set before the inject call, so a second context callback or a second inject call does nothing.
   */
  private boolean injected = false;

  BaseActivity() {
    setupContextListener();
  }

  private void setupContextListener() {
    addOnContextAvailableListener(
        new androidx.activity.contextaware.OnContextAvailableListener() {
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
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
            this, super.getDefaultViewModelProviderFactory());
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }

    return componentManager;
  }

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ActivityInjector) generatedComponent()).inject(dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
