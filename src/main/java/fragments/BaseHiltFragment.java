/*
 * Does for RoundResultsFragment what a generic Hilt fragment base does: it creates the component
 * manager on first use, wraps the host context once, and injects through RoundResultsComponent
 * when attached. inject casts both the component and this fragment to those concrete types, so
 * only RoundResultsFragment is expected to extend it. getContext and the layout inflater expose
 * the wrapped context, and ViewModel creation is routed through the Hilt fragment factory.
 */
package fragments;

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

public abstract class BaseHiltFragment extends LiveTestChildFragment implements GeneratedComponentManager {
    /**
     * Wrapper from the first base context; reused for every getContext call and checked against
     * the new activity in onAttach(Activity).
     */
    public ContextWrapper contextWrapper;
    /**
     * Only written next to contextWrapper; if true, getContext hands back the stored wrapper even
     * after the base context becomes null.
     */
    public boolean disableGetContext;
    /**
     * volatile for the double-checked read in getComponentManager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Null base context plus a false flag returns null, so no wrapper is created around a null
        // context.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        ensureComponentContext();
        return contextWrapper;
    }

    private void ensureComponentContext() {
        // First call wins: a later, different base context does not replace the wrapper or the
        // flag.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // super.onAttach must run first, because ensureComponentContext reads super.getContext().
        ensureComponentContext();
        inject();
    }

    public void inject() {
        if (!injected) {
            // Flag set before injecting, so calls from both onAttach overloads inject only once.
            injected = true;
            ((RoundResultsComponent) generatedComponent()).inject((RoundResultsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a context wrapped for this fragment.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Lazily creates the component manager once, guarded by a double-checked lock.
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = contextWrapper;
         // Same activity or no wrapper yet passes; a wrapper tied to another activity fails,
         // because it would never be replaced.
         Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                    + " should not be retained.");
         ensureComponentContext();
         inject();
    }
}
