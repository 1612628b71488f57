/*
 * Wires Dagger Hilt injection into the photo registration step fragment through a fragment
 * component manager. The first attach wraps the host context in a component-aware ContextWrapper.
 * Injection then runs exactly once through the generated component, cast to the photo fragment's
 * injector type. getContext, inflated views and the default ViewModel factory all go through this
 * component. Both onAttach overloads keep the order of wrapping first and injecting second.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.register;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class RegisterPhotoFragmentBase extends RegisterStepBase implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Created lazily and never replaced; it is what getContext returns and what onAttach(Activity)
   * checks later hosts against.
   */
  private ContextWrapper componentContext;

  private boolean disableGetContext;

  /**
   * Volatile pairs with the double-checked creation in getComponentManager so partially built
   * managers are never seen.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private void ensureComponentContext() {
    if (this.componentContext == null) {
      this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Captured with the wrapper; until then it is false, so getContext on a detached fragment
      // returns null.
      this.disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    } 
  }

  public final FragmentComponentManager getComponentManager() {
    if (this.componentManager == null)
      synchronized (this.componentLock) {
        // Repeated inside the lock so that only one thread creates the manager when several arrive
        // at once.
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
      // Marked first, so any later attach skips injection, whether or not this call succeeded.
      this.injected = true;
      ((RegisterPhotoFragmentInjector)generatedComponent()).injectFragment(dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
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
    // Example: first attached to activity A, then attached to B; the stored wrapper still resolves
    // to A, so the check fails rather than keeping a context from A.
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
    // Inflated views receive a context that also reaches this fragment's component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }
}
