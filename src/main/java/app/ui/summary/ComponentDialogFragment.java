package app.ui.summary;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.o0_2;

import app.base.BaseFragment;

/**
 * Base of RoundSummaryPagerFragment that builds its context wrapper and injects its members when
 * attached.
 */
public abstract class ComponentDialogFragment extends BaseFragment implements da.b_2 {

    /** ContextWrapper for this fragment. */
    public ContextWrapper contextWrapper;

    public boolean wasContextAttached;

    /** Lazily created component manager. */
    public volatile ba.f_2 componentManager;

    /** Lock guarding creation of the component manager. */
    public final Object componentLock = new Object();

    /** Whether the member fields have already been injected. */
    public boolean injected = false;

    @Override
    public Context getContext() {
        // Once wasContextAttached is true, the wrapper is returned even when super.getContext() is
        // null.
        if (super.getContext() == null && !wasContextAttached) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public o0_2.c_2 getDefaultViewModelProviderFactory() {
        return aa.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    private void initContextWrapper() {
        // Built only once; later attaches keep the first wrapper.
        if (contextWrapper == null) {
            contextWrapper = ba.f_2.b(
                    super.getContext(), this);
            wasContextAttached =
                    x9.a_2.a(super.getContext());
        }
    }

    @Override
    public final Object d() {
        return getComponentManager().d();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // A repeated attach must be to the activity the existing wrapper was built around.
        da.c_2.c(
                contextWrapper == null
                        || ba.f_2.e(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this fragment get the context from ba.f_2.c instead of the plain
        // inflater's.
        return inflater.cloneInContext(ba.f_2.c(inflater, this));
    }

    public final ba.f_2 getComponentManager() {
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
    public ba.f_2 createComponentManager() {
        return new ba.f_2(this);
    }

    /** Injects the fragment once, when it is first attached. */
    public void inject() {
        if (!injected) {
            // Set before injecting, so both onAttach overloads and re-attaches inject once; d()
            // must implement RoundSummaryPagerInjector or the cast throws.
            injected = true;
            ((RoundSummaryPagerInjector) d())
                    .injectPagerFragment(
                            da.d_2.a(ComponentDialogFragment.this));
        }
    }
}
