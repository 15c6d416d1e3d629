/*
 * Hilt base layer for LiveTestFragment, holding three pieces of state: a component manager, a
 * wrapped context and an injected flag. On attach, the wrapped context is created before inject(),
 * which casts the component to GameFragmentInjector to fill the fragment's fields. getContext and
 * the layout inflater both hand out wrappers tied to this fragment, so views and lookups reach the
 * fragment component. The default ViewModel factory is routed through Hilt's fragment factory.
 */
package app.livetest;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;



import app.game.GameFragmentInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for LiveTestFragment. It wraps the fragment's context so lookups reach the fragment
 * component, and it injects members on attach.
 */
public abstract class BaseFragment extends app.base.BaseFragment implements GeneratedComponentManager {
    /**
     * Created lazily by ensureComponentContext and kept for the fragment's lifetime;
     * onAttach(Activity) compares its activity with the new one.
     */
    public ContextWrapper contextWrapper;
    /**
     * Guards creation of componentManager; it is final, so every thread locks the same object.
     */
    public final Object componentLock;
    public volatile FragmentComponentManager componentManager;
    /**
     * Set together with the wrapper; when true, getContext keeps returning the wrapper after
     * detach.
     */
    public boolean disableGetContext;
    /**
     * Never reset, so a reattached instance is not injected a second time.
     */
    public boolean injected;

    public BaseFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * The wrapper is built once per instance. The fix flag is read at the same moment from the
     * same base context.
     */
    private void ensureComponentContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * While detached this returns null, unless the fix flag is disabled. In that case the wrapper
     * from the earlier attach is returned.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        ensureComponentContext();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory, so view models requested with this fragment as owner go
        // through Hilt's factories first.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper exists before injection, so getContext already returns it to anything
        // injected here.
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a wrapper around the inflater's context, so a view that looks up its
        // component from its context reaches this fragment's component.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    /**
     * Double-checked locking on a volatile field. Only one manager is created per fragment.
     */
    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    // createComponentManager is public and not final, so a subclass may supply
                    // another manager; it is still called only once, under the lock.
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * The flag prevents a second injection when both onAttach overloads run. The cast throws
     * unless this is a LiveTestFragment.
     */
    public void inject() {
        if (!this.injected) {
            // The flag is set before injecting, so a re-entrant call during injection returns at
            // once.
            this.injected = true;
            ((GameFragmentInjector) generatedComponent()).inject((LiveTestFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Attaching again to a different activity fails the state check, because the first wrapper
     * stays bound to the first activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Example: attached to activity A, detached, then attached to B. findActivity on the kept
        // wrapper gives A, not B, so checkState throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }
}
