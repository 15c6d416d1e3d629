package app.quiz.game;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import da.b_2;
import da.d_2;

import livetest.BaseFragment;

/**
 * Base of {@link GameQuestionFragment} that sets up its Hilt component and injects it once it is
 * attached.
 */
public abstract class InjectableFragment extends BaseFragment
    implements b_2 {
  /**
   * Volatile so the double-checked locking in getComponentManager never hands out a half-built
   * manager.
   */
  public volatile ba.f_2 componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;
  public ContextWrapper contextWrapper;
  public boolean hasBaseContext;

  @Override
  public final Object d() {
    return getComponentManager().d();
  }

  @CallSuper
  @Override
  public Context getContext() {
    // Before attach, and with no base context recorded, there is no context to wrap, so null is
    // returned.
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }
    initContextOnce();
    return contextWrapper;
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return aa.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initContextOnce();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context that carries this fragment's component.
    return inflater.cloneInContext(ba.f_2.c(inflater, this));
  }

  @SuppressWarnings("deprecation")
  @Deprecated
  @CallSuper
  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Reattaching to a different activity fails here, because the wrapper and injection were bound
    // to the first one.
    da.c_2.c(
        wrapper == null || ba.f_2.e(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContextOnce();
    inject();
  }

  /**
   * Only the first call builds the wrapper. Contexts seen later are ignored.
   */
  private void initContextOnce() {
    if (contextWrapper == null) {
      contextWrapper = ba.f_2.b(super.getContext(), this);
      hasBaseContext = x9.a_2.a(super.getContext());
    }
  }

  public final ba.f_2 getComponentManager() {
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
   * Creates the component manager. This method can be overridden to provide a custom component
   * manager.
   */
  public ba.f_2 createComponentManager() {
    return new ba.f_2(this);
  }

  /**
   * Hilt will perform the injections on the fragment in inject(). The inject() method will be
   * called in onAttach.
   */
  public void inject() {
    // The flag is set before injecting, so the second onAttach overload does not inject again.
    if (!injected) {
      injected = true;
      ((GameQuestionComponent) d()).injectGameQuestionFragment((GameQuestionFragment) d_2.a(this));
    }
  }
}
