/*
 * Gives EditUserProfileActivity its Hilt wiring. The constructor registers a listener that runs
 * inject once a context becomes available, and inject asks a lazily built component manager for
 * the generated component. One manager per activity backs both generatedComponent and inject.
 * ViewModels requested without an explicit factory go through Hilt's activity factory, which wraps
 * the superclass default.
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

public abstract class EditUserProfileActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before the injector call, so later context callbacks skip injection, and a call that
   * throws is not retried.
   */
  private boolean injected = false;

  EditUserProfileActivityBase() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        EditUserProfileActivityBase.this.inject();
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
    // The unlocked read skips the lock once the manager exists, and the second check inside the
    // lock stops two threads from both creating one.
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
   * The unchecked cast needs this to be an EditUserProfileActivity, or the inject call fails with
   * a ClassCastException.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((EditUserProfileActivityInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }
}
