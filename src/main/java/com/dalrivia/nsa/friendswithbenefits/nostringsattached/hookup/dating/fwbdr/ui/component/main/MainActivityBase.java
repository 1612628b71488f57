/*
 * Supplies MainActivity's Hilt injection. A listener added in the constructor calls inject when
 * the activity's context becomes available, and inject pulls the generated component from a
 * component manager built on first use. generatedComponent and inject share that one manager per
 * activity instance. getDefaultViewModelProviderFactory routes ViewModel creation through Hilt's
 * activity factory, which falls back to the superclass default.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.ui.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class MainActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Keeps the component from injecting this activity more than once per instance, even if the
   * context listener fires again.
   */
  private boolean injected = false;

  MainActivityBase() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        MainActivityBase.this.inject();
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
   * Returns the component manager. This method should not be overridden.
   */
  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: the volatile field lets other threads see a manager that one thread
    // built without taking the lock.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager to be used. This method can be overridden but does not need to
   * be.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Calls injectMainActivity after an unchecked cast, so a subclass that is not a MainActivity
   * fails with a ClassCastException.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MainActivityInjector) generatedComponent()).injectMainActivity(UnsafeCasts.unsafeCast(this));
    }
  }
}
