/*
 * Sets up dependency injection for GameQuestionFragment through Hilt. On attach it creates a
 * context wrapper tied to the fragment's component and then injects once through
 * GameQuestionComponent. getContext and the layout inflater hand out the wrapped context, so views
 * and lookups see the component. The component manager is created lazily under a lock with
 * double-checked locking.
 */
package app.quiz.game;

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

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;


import app.livetest.LiveTestChildFragment;

/**
 * Base of {@link GameQuestionFragment} that sets up its Hilt component and injects it once it is
 * attached.
 */
public abstract class InjectableFragment extends LiveTestChildFragment
    implements GeneratedComponentManager {
  /**
   * Volatile so the unlocked first check in getComponentManager sees a fully published manager.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * Both onAttach overloads call inject, and this flag keeps injection to a single run.
   */
  public boolean injected = false;
  public ContextWrapper contextWrapper;
  public boolean disableGetContext;

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public Context getContext() {
    // Before attach, with the get-context fix on, there is no context to wrap, so null is
    // returned.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    ensureComponentContext();
    return contextWrapper;
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The default factory is passed through Hilt's fragment factory, so view models obtained
    // without an explicit factory can be built by Hilt.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    ensureComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with the component wrapper gives views inflated by this fragment the
    // wrapped context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @SuppressWarnings("deprecation")
  @Deprecated
  @CallSuper
  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A wrapper from an earlier attach must belong to the same activity; attaching to a different
    // activity fails this check.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureComponentContext();
    inject();
  }

  private void ensureComponentContext() {
    // The wrapper is built only once, and the get-context flag is read from the same attach
    // context.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager getComponentManager() {
    // The second check inside the lock stops two threads from each creating a manager.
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
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Hilt will perform the injections on the fragment in inject(). The inject() method will be
   * called in onAttach.
   */
  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so a repeated call during injection does nothing.
      injected = true;
      ((GameQuestionComponent) generatedComponent()).inject((GameQuestionFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
