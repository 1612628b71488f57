package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.user;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.ui.BaseActivity;

import da.b_2;

public abstract class HobbyEditActivityBase extends BaseActivity implements b_2 {
  private volatile dagger.hilt.android.internal.managers.a_2 manager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  HobbyEditActivityBase() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new a.b_2() {
      @Override
      public void a(Context context) {
        injectActivity();
      }
    });
  }

  @Override
  public final Object d() {
    return componentManager().d();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ba.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  // Lazily creates the component manager with double-checked locking.
  public final dagger.hilt.android.internal.managers.a_2 componentManager() {
    if (manager == null) {
      synchronized (componentLock) {
        if (manager == null) {
          manager = createComponentManager();
        }
      }
    }
    return manager;
  }

  protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
    return new dagger.hilt.android.internal.managers.a_2(this);
  }

  // Injects the activity once, when its context first becomes available.
  protected void injectActivity() {
    if (!injected) {
      injected = true;
      ((HobbyEditInjector) d()).inject(((HobbyEditActivity) da.d_2.a(this)));
    }
  }
}
