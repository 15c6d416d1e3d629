package app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Wraps the fragment's context once and injects on first attach; re-attaching to another activity
 * fails.
 */
public abstract class InjectableFragment extends BaseFragment
        implements GeneratedComponentManager {

    // The ContextWrapper (or null) backing getContext().
    public ContextWrapper contextWrapper;

    /**
     * Whether getContext() keeps returning the component context after the fragment is detached.
     */
    public boolean disableGetContext;

    // Lazy initialized, double-checked locking.
    public volatile FragmentComponentManager componentManager;

    // Lock for initializing componentManager above.
    public final Object componentLock = new Object();

    // Boolean flag to guard injection so it only occurs once.
    public boolean injected = false;

    /**
     * Creates the component context once from the fragment's base context.
     */
    private void ensureComponentContext() {
        if (contextWrapper == null) {
            // Wrapper and disableGetContext are computed together, once, from the first non-wrapped
            // context.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Returns the component context, or null when the fragment has no context and it is not kept.
     */
    @Override
    public Context getContext() {
        // After detach super.getContext() is null; the wrapper is returned only when disableGetContext
        // was set.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        ensureComponentContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory
    getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The wrapper exists before inject, so getContext() during injection returns it.
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get the context from wrapInflaterContext.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking; the volatile field publishes a fully built manager.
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
     * Creates a new component manager ot be stored in this Fragment.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void inject() {
        if (!injected) {
            // Set first, so a failed injection is not retried; this must be a
            // SettingsListFragment.
            injected = true;
            SettingsListFragmentInjector injector = ((SettingsListFragmentInjector) generatedComponent());
            SettingsListFragment fragment = UnsafeCasts.unsafeCast(this);
            injector.injectInto(fragment);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // On first attach this is still null, so the check passes; later attaches must reach the
        // same activity.
        ContextWrapper wrappedContext = contextWrapper;
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        ensureComponentContext();

        // Both onAttach overloads call inject; the flag keeps it to one run.
        inject();
    }
}
