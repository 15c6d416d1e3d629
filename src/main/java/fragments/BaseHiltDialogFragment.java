/*
 * Gives a fragment Hilt dependency injection: it builds one FragmentComponentManager on first use,
 * wraps the host context so that lookups reach this fragment's component, and injects the fragment
 * on attach. Both onAttach overloads run the same two steps, wrap and then inject, and the
 * injected flag turns the second call into a no-op. getContext and onGetLayoutInflater return the
 * wrapped context instead of the raw one, and the default ViewModel factory goes through
 * DefaultViewModelFactories.
 */
package fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import livetest.LiveTestFragment;

public abstract class BaseHiltDialogFragment extends LiveTestFragment implements GeneratedComponentManager {
    /**
     * Built once from the first base context and kept for the fragment's whole life;
     * onAttach(Activity) compares its activity to detect a reattach to a different activity.
     */
    public ContextWrapper contextWrapper;
    /**
     * Set only together with contextWrapper, so it can be true only once a wrapper exists; when
     * true, getContext returns that wrapper even while the base context is null.
     */
    public boolean disableGetContext;

    /**
     * volatile so the unlocked first check in componentManager sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no base context and the flag off, callers get null and no wrapper is built from a
        // null context.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    private void initializeComponentContext() {
        // Only the first call builds; later calls keep the first wrapper and flag even if the base
        // context has changed.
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
        // Runs after super.onAttach so the base context read here is already set.
        initializeComponentContext();
        inject();
    }

    public void inject() {
        if (!injected) {
            // Set before the inject call, so the other onAttach overload, or a repeat attach, does
            // not inject again.
            injected = true;
            ((DialogComponent) generatedComponent()).inject((InjectableDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Lazily creates the component manager once, guarded by a double-checked lock.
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

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = contextWrapper;
        // The wrapper is never rebuilt, so attaching to a different activity fails here instead of
        // silently keeping the old context.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                    + " should not be retained.");
         initializeComponentContext();
         inject();
    }
}
