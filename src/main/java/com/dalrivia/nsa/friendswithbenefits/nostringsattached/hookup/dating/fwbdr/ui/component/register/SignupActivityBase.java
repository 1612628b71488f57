package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.register;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Injects SignupActivity once, through the listener added in the constructor.
 */
public abstract class SignupActivityBase extends BaseActivity implements da.b_2 {
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  SignupActivityBase() {
    // Added in the constructor so the listener is already present when the activity's context
    // arrives.
    registerContextListener();
  }

  // Injection runs once a context becomes available
  private void registerContextListener() {
    addOnContextAvailableListener(new a.b_2() {
          @Override
          public void a(Context context) {
            SignupActivityBase.this.injectIfNeeded();
          }
        });
  }

  @Override
  public final Object d() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ba.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager getComponentManager() {
    // Same double-checked creation as the fragment bases: volatile read, then a locked recheck.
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
      // Set first so repeated context callbacks inject only once.
      this.injected = true;
      ((SignupActivityInjector)d()).injectSignupActivity((SignupActivity)da.d_2.a(this));
    } 
  }
}
