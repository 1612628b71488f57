/*
 * Adds Dagger Hilt injection to a registration step fragment through a fragment component manager.
 * On attach it wraps the host context once in a component-aware ContextWrapper. It then injects
 * the fragment a single time through the generated component, cast to AccountFragmentInjector.
 * getContext, the layout inflater and the default ViewModel factory all route through that
 * component, so views and view models reach injected bindings. Both onAttach overloads wrap the
 * context before they inject.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.register;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class AccountFragmentBase extends RegisterStepBase implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Built by the first attach or the first non-detached getContext call and reused after that;
   * onAttach(Activity) checks each later host against it.
   */
  private ContextWrapper componentContext;

  private boolean disableGetContext;

  /**
   * Volatile so that the unlocked null check in getComponentManager only ever sees a fully built
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private void ensureComponentContext() {
    if (this.componentContext == null) {
      this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read at the same moment the wrapper is built, so before the first wrap the flag stays
      // false and a detached getContext returns null.
      this.disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    } 
  }

  public final FragmentComponentManager getComponentManager() {
    if (this.componentManager == null)
      synchronized (this.componentLock) {
        // Rechecked under the lock so that two racing threads cannot each create a manager.
        if (this.componentManager == null)
          this.componentManager = createComponentManager(); 
      }  
    return this.componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectIfNeeded() {
    if (!this.injected) {
      // Set before the call, so a later attach never injects again, even if this injection threw.
      this.injected = true;
      ((AccountFragmentInjector)generatedComponent()).injectFragment(dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    } 
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // No wrapped context yet while detached, unless the lookup flag says otherwise
    if (super.getContext() == null && !this.disableGetContext) {
      return null;
    }
    ensureComponentContext();
    return this.componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.componentContext;
    // Example: the wrapper is built while attached to activity A and the fragment is re-attached
    // to B; findActivity gives A, A is not B, and the state check fails.
    dagger.hilt.internal.Preconditions.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }
}
