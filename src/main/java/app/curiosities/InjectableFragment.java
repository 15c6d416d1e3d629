/*
 * Base fragment that wraps its context with a component context, lazily creates one
 * FragmentComponentManager under a lock, and injects the fragment on attach. Both onAttach
 * overloads ensure the wrapper exists and then call inject, and the injected flag lets injection
 * run only once. getContext and the layout inflater return wrapped contexts, so lookups made
 * through them see the component context.
 */
package app.curiosities;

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


public abstract class InjectableFragment extends LiveTestChildFragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;

    /**
     * Volatile because getComponentManager checks it outside the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public boolean disableGetContext;
    /**
     * Set on the first inject call, so later attaches skip injection.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach, with no base context and the get-context fix on, this returns null,
        // just as a detached fragment would.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        ensureComponentContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed through DefaultViewModelFactories, which returns the
        // factory used for this fragment's view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void ensureComponentContext() {
        if (contextWrapper == null) {
            // The wrapper is created once, and later attaches reuse it. The disableGetContext
            // flag is computed from the same base context.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // On the first attach the wrapper is null and the check passes. On any later attach, the
        // activity found from the wrapper must be the one passed in, or the check fails.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before injecting, so a repeated call made during injection returns
            // without injecting again.
            this.injected = true;
            ((FragmentInjector) this.generatedComponent()).inject((CuriositiesFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a component context wrapper, so views inflated through it
        // get that context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the outer check avoids the lock once the manager exists, and the
        // inner check stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        // Overridable factory method; getComponentManager calls it at most once.
        return new FragmentComponentManager(this);
    }
}
