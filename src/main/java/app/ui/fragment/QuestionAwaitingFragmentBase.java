/*
 * Connects QuestionAwaitingFragment to dependency injection through Hilt's
 * FragmentComponentManager. On attach, either onAttach overload builds the component-aware context
 * wrapper once and then injects the fragment through its component. getContext and the layout
 * inflater both hand out that wrapper instead of the host context, and view models come from
 * Hilt's fragment factory. The component manager is created lazily under a lock, while the wrapper
 * and the two flags are plain fields set during attach.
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

/**
 * Wires QuestionAwaitingFragment to its fragment component. It must not be retained across
 * activities.
 */
public abstract class QuestionAwaitingFragmentBase extends LiveTestChildFragment implements GeneratedComponentManager {
    /**
     * Null until the first attach. After that it is reused for every getContext call and compared
     * against the activity of later attaches.
     */
    public ContextWrapper contextWrapper;
    /**
     * Read once, when the wrapper is built. true keeps getContext returning the wrapper after
     * detach.
     */
    public boolean disableGetContext;
    /**
     * Created on the first call to getComponentManager and never replaced.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Built only once, from the context current at first attach.
     */
    private void ensureComponentContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Asks the component manager for the fragment's component, which creates the manager on first
     * use.
     */
    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // While detached this returns null, unless the context fix is disabled; then the
        // previously built wrapper is returned.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        } else {
            this.ensureComponentContext();
            return this.contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the default factory to Hilt's fragment factory as its delegate, so view models
        // requested from this fragment can receive injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        // super runs first, so the host is set and super.getContext() is non-null before the
        // wrapper is built from it.
        super.onAttach(context);
        this.ensureComponentContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the component-aware context rather than the plain host context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking. volatile ensures other threads see the fully created manager.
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
     * Reached from the locked branch of getComponentManager, so at most one manager is made.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void inject() {
        // Reached from both onAttach overloads, so the flag stops a second injection.
        if (!this.injected) {
            // Set before the call, so a throwing injection is not retried. The component must
            // implement QuestionAwaitingFragmentInjector, or the cast that follows throws
            // ClassCastException.
            this.injected = true;
            ((QuestionAwaitingFragmentInjector)this.generatedComponent()).inject((QuestionAwaitingFragment)UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Fails when the fragment is attached to a different activity than the one its wrapper was
        // built from.
        boolean sameActivity = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Built after the check, so the first attach, with no wrapper yet, always passes and fixes
        // the activity that later attaches are compared with.
        this.ensureComponentContext();
        this.inject();
    }
}
