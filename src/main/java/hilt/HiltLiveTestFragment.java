/*
 * Hilt base for RegistrationFragment: on attach it wraps the host context in a component-aware
 * ContextWrapper and injects members once. getContext and onGetLayoutInflater hand out such
 * wrappers, so views inflated by the fragment reach Hilt's component. The component manager is
 * built lazily under componentLock. Both onAttach overloads run ensureComponentContext and then
 * inject, and the Activity overload also rejects attaching to a different activity.
 */
package hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;

import com.zalsavan.wielkietesty.ui.livetest.RegistrationFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltLiveTestFragment extends BaseFragment implements GeneratedComponentManager<Object> {

    /**
     * volatile, so the double-checked init in getComponentManager publishes the finished manager
     * to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    public boolean disableGetContext;
    /**
     * Indicates whether this fragment has been injected.
     */
    public boolean injected = false;

    /**
     * The body runs only once per instance: contextWrapper and disableGetContext are fixed on the
     * first attach and reused on any later one.
     */
    private void ensureComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach there is no base context, so null is returned unless the get-context fix
        // is disabled.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        ensureComponentContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone wraps the inflater's own context rather than reusing contextWrapper, so
        // inflated views reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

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

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void inject() {
        if (!injected) {
            // Set before injecting, so when both onAttach overloads run during one attach, members
            // are assigned only once.
            injected = true;
            ((LiveTestFragmentInjector) generatedComponent()).injectLiveTestFragment((RegistrationFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // Passes before the first attach, when contextWrapper is null, or when the wrapper still
        // leads to this same activity. Otherwise it throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null
                || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }
}
