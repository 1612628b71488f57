/*
 * Makes a fragment Hilt-aware. It holds a lazily built FragmentComponentManager, a context wrapper
 * created on first attach and one-time injection through UserInfoFragmentInjector. Both onAttach
 * overloads build the wrapper and then run inject; the injected flag stops repeat injection.
 * getContext hands out the wrapper only while attached, or after a detach when the get-context fix
 * is disabled. onGetLayoutInflater and getDefaultViewModelProviderFactory route through Hilt's
 * wrappers.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base for UserInfoFragment only, because inject casts this to that type and any other subclass fails
 * there.
 */
public abstract class UserInfoFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {
  /**
   * Built on the first attach and kept for the life of the instance; onAttach(Activity) compares
   * later attaches against the Activity found through it.
   */
  private ContextWrapper componentContext;

  /**
   * Assigned only together with componentContext, so it stays false until that wrapper exists.
   */
  private boolean disableGetContext;

  /**
   * volatile so the lock-free null check in getComponentManager sees a fully constructed manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Never reset, so injection runs at most once per instance.
   */
  private boolean injected = false;

  /**
   * Does nothing after the first successful call; both values come from the context present at
   * that moment.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns the component manager. This method should not be overridden.
   */
  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking on componentLock: the first caller creates the manager and every
    // later caller gets that same manager.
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
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Sets the flag before injecting, so a thrown injection is not retried, and a second attach does
   * not inject again.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((UserInfoFragmentInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // If this passes while super.getContext() is null, disableGetContext must be true, so the
    // wrapper already exists and the call below keeps it.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The local copy shadows the field only for this check; a null wrapper means a first attach,
    // which always passes.
    ContextWrapper componentContext = this.componentContext;
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Unlike the Activity overload, this one checks nothing; if setup already happened, both calls
    // do nothing.
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Wraps a new context per call instead of reusing componentContext, so inflated views look up
    // this fragment's component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }
}
