/*
 * Connects a fragment to Hilt through a FragmentComponentManager that is created on first use, and
 * injects the fragment once when it attaches. Attaching builds a context wrapper tied to the
 * fragment and then runs inject. inject casts the generated component to
 * MatchedUsersFragmentInjector and passes this fragment to it. The wrapper and the injected flag
 * persist for the life of the instance, so later attaches reuse them. getContext,
 * onGetLayoutInflater and the default ViewModel factory route their results through Hilt's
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

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * The shared state (manager, wrapper, flags) is per instance and is never cleared on detach.
 */
public abstract class MatchedUsersFragmentBase extends BaseFragment implements GeneratedComponentManagerHolder {

    /**
     * volatile is needed because componentManager reads this field outside the lock before
     * deciding whether to lock.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;
    /**
     * False until the wrapper is built; getContext uses it to decide whether to keep returning the
     * wrapper after a detach.
     */
    private boolean disableGetContext;
    /**
     * Makes inject run its body at most once per instance, even if both onAttach overloads run.
     */
    private boolean injected = false;

    private void initContextWrapper() {
        // The wrapper is built once and kept across later attaches. disableGetContext is taken from
        // that same first context.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns the same manager on every call: the first caller builds it inside componentLock, and
     * the second null check there keeps a racing thread from replacing it.
     */
    public final FragmentComponentManager componentManager() {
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
     * Creates the component manager for this Fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        // Subclasses may return a different manager; whatever comes back here becomes the source
        // of generatedComponent.
        return new FragmentComponentManager(this);
    }

    /**
     * Inject the Fragment when the Fragment is attached to the parent Activity.
     */
    protected void inject() {
        // The flag flips before injection, so a failed injection is not repeated on a later
        // attach.
        if (!injected) {
            injected = true;
            ((MatchedUsersFragmentInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before the first attach this returns null. After a detach, the old wrapper is returned
        // only if the get-context fix is disabled.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        // With super.getContext() null we only get here when disableGetContext is true, which
        // means the wrapper already exists and this call leaves it unchanged.
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // The wrapper from the first attach is never replaced, so a second attach must be to the
        // same Activity; otherwise checkState throws with this message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // No Activity comparison here; if the wrapper and injection already exist, both calls do
        // nothing.
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Creates a fresh wrapper around the inflater's context each time, so inflated views reach
        // this fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }
}
