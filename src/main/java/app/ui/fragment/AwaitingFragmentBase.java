/*
 * Hilt-style base for AwaitingFragment. On attach it wraps the host context in a fragment
 * component context, creates the fragment component manager on demand and injects the fragment
 * once. getContext and the layout inflater hand out the wrapped context, so lookups and inflated
 * views resolve through the fragment component. The default ViewModel factory is routed through
 * Hilt's fragment factory.
 */
package app.ui.fragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.livetest.LiveTestChildFragment;

public abstract class AwaitingFragmentBase extends LiveTestChildFragment implements GeneratedComponentManager {
    /**
     * Cached wrapped context. It stays null until ensureComponentContext first runs.
     */
    public ContextWrapper contextWrapper;
    /**
     * Read together with the wrapper. When true, getContext keeps returning the wrapper after the
     * base context is gone.
     */
    public boolean disableGetContext;
    /**
     * volatile so that the unlocked first check in getComponentManager sees a fully published
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Ensures inject runs once, even though both onAttach overloads call it.
     */
    public boolean injected = false;

    private void ensureComponentContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Example: after detach, super.getContext() is null. With disableGetContext false this
        // returns null; with it true it returns the cached wrapper.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        } else {
            this.ensureComponentContext();
            return this.contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both onAttach overloads run this pair. The null check in ensureComponentContext and the
        // injected flag make the second call a no-op.
        this.ensureComponentContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the component wrapper makes views inflated here see the
        // fragment component context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the first test skips the lock once the manager exists, and the
        // second stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    /**
     * Overridable factory; getComponentManager calls it at most once.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before injecting, so a re-entrant call does not inject again. The
            // unchecked cast assumes the runtime type is AwaitingFragment.
            this.injected = true;
            ((AwaitingFragmentInjector)this.generatedComponent()).inject((AwaitingFragment)UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // With no wrapper yet the check passes. Otherwise the wrapper's activity must be this same
        // activity, so attaching to a different activity fails checkState.
        boolean sameActivity = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        this.inject();
    }
}
