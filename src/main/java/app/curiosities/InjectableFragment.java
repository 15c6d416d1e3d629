package app.curiosities;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.livetest.BaseFragment;

import da.b_2;

/**
 * Base fragment that injects itself on attach and wraps its context and layout inflater with the
 * component manager.
 */
public abstract class InjectableFragment extends BaseFragment implements b_2 {
    public ContextWrapper componentContext;

    public volatile ba.f_2 componentManager;
    public final Object componentLock = new Object();

    public boolean injected;
    public boolean fragmentInjected = false;

    @Override
    public final Object d() {
        return getComponentManager().d();
    }

    @Override
    public Context getContext() {
        // Before attach, with no base context and no injection, this returns null, just as a
        // detached fragment would.
        if (super.getContext() == null && !injected) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return aa.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    private void ensureComponentContext() {
        if (componentContext == null) {
            // The wrapper is created once, and later attaches reuse it. The injected flag is
            // computed from the same base context.
            componentContext = ba.f_2.b(super.getContext(), this);
            injected = x9.a_2.a(super.getContext());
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
        ContextWrapper contextWrapper = componentContext;
        // Fails when the existing wrapper belongs to a different activity, as happens when a
        // retained fragment is attached again.
        da.c_2.c(contextWrapper == null || ba.f_2.e(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    public void inject() {
        // Both onAttach overloads call inject, so this flag makes the second call do nothing and
        // fields are injected only once.
        if (!this.fragmentInjected) {
            this.fragmentInjected = true;
            ((FragmentInjector) this.d()).inject((CuriositiesFragment) da.d_2.a(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned so that views inflated by this fragment receive the wrapped
        // context.
        return onGetLayoutInflater.cloneInContext(ba.f_2.c(onGetLayoutInflater, this));
    }

    public final ba.f_2 getComponentManager() {
        // Double-checked locking. componentManager is volatile, so other threads see a fully built
        // instance.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public ba.f_2 createComponentManager() {
        return new ba.f_2(this);
    }
}
