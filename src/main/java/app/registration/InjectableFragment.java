package app.registration;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.o0_2;

import ba.f_2;

import da.d_2;

import app.base.BaseFragment;

/**
 * Fragment base that hands out a wrapped context and injects itself on attach. Both onAttach
 * overloads lead to inject.
 */
public abstract class InjectableFragment extends BaseFragment implements da.b_2 {
    public ContextWrapper contextWrapper;
    public volatile f_2 fragmentComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public boolean contextCreated;

    private void initContext() {
        // The wrapper is built only once. Later calls keep it, even if super.getContext() changes.
        if (contextWrapper == null) {
            contextWrapper = f_2.b(super.getContext(), this);
            contextCreated = x9.a_2.a(super.getContext());
        }
    }

    @Override
    public final Object d() {
        return getComponentManager().d();
    }

    @Override
    public Context getContext() {
        // Before attach, with no host context and contextCreated false, returns null. Every other
        // caller gets the wrapper, never the raw context.
        if (super.getContext() == null && !contextCreated) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public o0_2.c_2 getDefaultViewModelProviderFactory() {
        return aa.a_2.b(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment use the context from f_2.c, not the base inflater's.
        LayoutInflater inflater = baseLayoutInflater.cloneInContext(f_2.c(baseLayoutInflater, this));
        return inflater;
    }

    /**
     * Same double-checked creation as in the activity: one manager per fragment.
     */
    public final f_2 getComponentManager() {
        if (fragmentComponentManager == null) {
            synchronized (componentLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = createComponentManager();
                }
            }
        }
        return fragmentComponentManager;
    }

    public f_2 createComponentManager() {
        return new f_2(this);
    }

    public void inject() {
        if (!injected) {
            injected = true;
            FragmentInjector injector = ((FragmentInjector) d());
            InitialUserDataFragment activityInjector = d_2.a(this);
            injector.inject(activityInjector);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A first attach (no wrapper yet) or a reattach to the same activity passes. Reattaching
        // to another activity fails.
        da.c_2.c(wrapper == null || f_2.e(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }
}
