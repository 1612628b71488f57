package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import da.b_2;

/**
 * Base activity that lazily creates its component manager and injects {@link DemoActivity} once a
 * context is available.
 */
public abstract class BaseActivity
    extends ui.BaseUiActivity
    implements b_2 {

  /**
   * volatile lets the double-checked creation in getComponentManager publish a fully built manager
   * to other threads.
   */
  private volatile dagger.hilt.android.internal.managers.a_2 componentManager;
  private final Object lock = new Object();
  /**
   * This is a plain field with no lock, so it guards repeated calls made on one thread only.
   */
  private boolean injected = false;

  BaseActivity() {
    // Registered in the constructor so the listener is in place before any context is delivered.
    setupContextListener();
  }

  private void setupContextListener() {
    addOnContextAvailableListener(
        new a.b_2() {
          @Override
          public void a(Context context) {
            inject();
          }
        });
  }

  @Override
  public final Object d() {
    return getComponentManager().d();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ba.a_2.a(
            this, super.getDefaultViewModelProviderFactory());
  }

  public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
    // The unlocked read avoids the lock once the manager exists. The second check inside the lock
    // stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }

    return componentManager;
  }

  protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
    return new dagger.hilt.android.internal.managers.a_2(this);
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so if injection throws it is not retried on a later
      // callback.
      injected = true;
      ((ActivityInjector) d()).inject((DemoActivity) da.d_2.a(this));
    }
  }
}
