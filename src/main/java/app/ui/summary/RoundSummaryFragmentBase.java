/*
 * Gives RoundSummaryFragment its dependency-injection setup through Hilt's
 * FragmentComponentManager. Whichever onAttach overload runs builds the component-aware context
 * wrapper, then injects the fragment through the component cast to RoundSummaryInjector. The
 * Activity overload also checks that a repeat attach is to the same activity. getContext and views
 * inflated by this fragment receive that wrapper, view models come from Hilt's fragment factory,
 * and the component manager is created lazily behind a lock.
 */
package app.ui.summary;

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
 * Base of RoundSummaryFragment that builds its context wrapper and injects its members when
 * attached.
 */
public abstract class RoundSummaryFragmentBase extends LiveTestChildFragment implements GeneratedComponentManager {

    /** ContextWrapper for this fragment. */
    public ContextWrapper contextWrapper;

    /**
     * Taken from FragmentGetContextFix when the wrapper is first built. While it is false,
     * getContext returns null whenever the fragment is detached.
     */
    public boolean disableGetContext;

    /** Lazily created component manager. */
    public volatile FragmentComponentManager componentManager;

    /** Lock guarding creation of the component manager. */
    public final Object componentLock = new Object();

    /** Whether the member fields have already been injected. */
    public boolean injected = false;

    @Override
    public Context getContext() {
        // Once disableGetContext is true, the wrapper is returned even when super.getContext() is
        // null.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        ensureComponentContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the default factory to Hilt's fragment factory as its delegate, so this fragment's
        // view models can receive injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void ensureComponentContext() {
        // Built only once; later attaches keep the first wrapper.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(
                    super.getContext(), this);
            disableGetContext =
                    FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Getting the component brings the manager into existence on the first call.
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        // Runs first, so the host is set before the wrapper reads super.getContext().
        super.onAttach(activity);

        // A repeated attach must be to the activity the existing wrapper was built around.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        // The wrapper is built after the check, so the first attach, with no wrapper yet, always
        // passes.
        ensureComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // No same-activity check here; only the Activity overload performs it.
        super.onAttach(context);

        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this fragment get the context from
        // FragmentComponentManager.createContextWrapper instead of the plain inflater's.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again under the lock so two threads cannot both create a manager;
                // volatile publishes the finished instance.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** Creates the component manager. */
    public FragmentComponentManager createComponentManager() {
        // Ties the manager to this fragment. It is reached from the locked branch of
        // getComponentManager.
        return new FragmentComponentManager(this);
    }

    /** Injects the fragment once, when it is first attached. */
    public void inject() {
        // The component must implement RoundSummaryInjector, or the cast below throws
        // ClassCastException. unsafeCast passes this fragment on as the type that inject expects,
        // without a checked cast.
        if (!injected) {
            // Set before injecting, so both onAttach overloads and later re-attaches inject only
            // once, and a throwing injection is not retried.
            injected = true;
            ((RoundSummaryInjector) generatedComponent())
                    .inject(
                            UnsafeCasts.unsafeCast(RoundSummaryFragmentBase.this));
        }
    }
}
