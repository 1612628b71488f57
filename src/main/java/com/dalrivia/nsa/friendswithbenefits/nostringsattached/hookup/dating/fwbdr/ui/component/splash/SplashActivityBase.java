/*
 * Abstract activity base that injects its concrete subclass through a lazily built component. The
 * constructor registers a context listener that calls injectActivity, which reaches the component
 * through componentManager. The manager is created at most once per instance and then reused by
 * every later call.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.splash;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.ui.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class SplashActivityBase extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Null until componentManager first runs; volatile so threads that skip the lock still see a
   * fully published manager.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager manager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Package-private, so only subclasses in this package can extend it; the listener is registered
   * before any context exists.
   */
  SplashActivityBase() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models the component knows are built with injected
    // dependencies, falling back to the default otherwise.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Lazily creates the component manager with double-checked locking.
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    if (manager == null) {
      synchronized (componentLock) {
        if (manager == null) {
          manager = createComponentManager();
        }
      }
    }
    return manager;
  }

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  // Injects the activity once, when its context first becomes available.
  protected void injectActivity() {
    if (!injected) {
      // Set before injecting so a repeated callback skips the work; the casts throw
      // ClassCastException unless the component and this subclass match the injector types.
      injected = true;
      ((LaunchActivityInjector) generatedComponent()).inject(dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
