/*
 * Gives a Hilt-managed fragment a lazily built FragmentComponentManager, a context wrapper tied to
 * the fragment, and a single injection when it attaches. Either onAttach overload builds the
 * wrapper first and then calls inject. inject asks the component manager for the generated
 * component, casts it to MatchFragmentInjector and injects this fragment; the injected flag stops
 * it from running twice. getContext and onGetLayoutInflater return wrapped contexts, so lookups
 * and inflated views resolve through this fragment's component. getDefaultViewModelProviderFactory
 * wraps the default factory in Hilt's fragment factory.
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

public abstract class MatchFragmentBase extends BaseFragment implements GeneratedComponentManagerHolder {

    /**
     * Set once under componentLock and read without it; volatile lets the unlocked read in
     * componentManager see a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;
    /**
     * Read by getContext; assigned only in initContextWrapper, together with the wrapper.
     */
    private boolean disableGetContext;
    /**
     * Never reset, so a detach followed by a reattach does not inject a second time.
     */
    private boolean injected = false;

    private void initContextWrapper() {
        // The wrapper is built on first call and reused. disableGetContext is fixed from that same
        // context.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked locking: the outer check keeps later calls lock-free, and the inner check
     * stops two racing threads from each creating a manager.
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
        return new FragmentComponentManager(this);
    }

    /**
     * Inject the Fragment when the Fragment is attached to the parent Activity.
     */
    protected void inject() {
        // The flag is set before the injector call, so if that call throws, a later attach will
        // not try again.
        if (!injected) {
            injected = true;
            ((MatchFragmentInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null until attached. After a detach, it keeps the old wrapper only while the
        // get-context fix is disabled.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        // super.getContext() can only be null here once the wrapper exists, because
        // disableGetContext becomes true only when the wrapper is built, so this call changes
        // nothing in that case.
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
        // The wrapper from the first attach is kept, so attaching to a different Activity fails
        // here; on the first attach the wrapper is still null and the check passes.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This overload does no Activity check; if the wrapper and injection already exist, both
        // calls do nothing.
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wraps the inflater's own context on each call instead of reusing contextWrapper, so
        // views inflated here resolve through this fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }
}
