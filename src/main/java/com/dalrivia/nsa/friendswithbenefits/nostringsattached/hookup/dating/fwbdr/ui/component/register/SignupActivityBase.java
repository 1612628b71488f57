/*
 * Gives the sign-up activity Dagger Hilt injection. The constructor registers a context-available
 * listener, and when the activity's context arrives, the listener injects the activity once
 * through the generated component, cast to SignupActivityInjector. The activity component manager
 * is created lazily under a lock. The default ViewModel factory is wrapped so that view models
 * come from the component.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.register;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.ui.BaseActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class SignupActivityBase extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Volatile for the double-checked creation in getComponentManager; componentLock guards the slow
   * path.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  SignupActivityBase() {
    // Registered in the constructor so that the listener exists before any context becomes
    // available.
    registerContextListener();
  }

  // Injection runs once a context becomes available
  private void registerContextListener() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            SignupActivityBase.this.injectIfNeeded();
          }
        });
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager getComponentManager() {
    if (this.componentManager == null)
      synchronized (this.componentLock) {
        if (this.componentManager == null)
          this.componentManager = createComponentManager(); 
      }  
    return this.componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectIfNeeded() {
    if (!this.injected) {
      // Set first, so repeated context callbacks inject only once.
      this.injected = true;
      ((SignupActivityInjector)generatedComponent()).injectSignupActivity(dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    } 
  }
}
