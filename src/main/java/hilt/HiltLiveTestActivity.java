/*
 * Hilt base for LiveTestActivity: it supplies the activity's component, injects its members once
 * when a context becomes available, and routes default ViewModel creation through Hilt's
 * factories. generatedComponent and initSavedState share one component manager, built lazily under
 * componentLock. onCreate connects the SavedStateHandleHolder after super.onCreate, and onDestroy
 * clears it.
 */
package hilt;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;

import com.zalsavan.wielkietesty.ui.livetest.LiveTestActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltLiveTestActivity extends BaseActivity implements GeneratedComponentManager<Object> {

    /**
     * volatile, so the double-checked lazy init in getComponentManager publishes a fully built
     * manager to other threads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;

    public HiltLiveTestActivity() {
        // Registering here, before any lifecycle call, lets injection run while super.onCreate
        // dispatches context availability, before subclass code in onCreate uses the fields.
        registerInjectCallback();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the application does not implement GeneratedComponentManager, because initSavedState() then
        // skips creating it.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    public final void registerInjectCallback() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(
                    Context context) {
                inject();
            }
        });
    }

    public final ActivityComponentManager getComponentManager() {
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
     * Overridable factory. getComponentManager's double check calls it at most once per instance.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public final void initSavedState() {
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            // Only a holder reporting itself invalid receives the activity's default ViewModel
            // creation extras.
            if (savedStateHandleHolder.isInvalid()) savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public void inject() {
        if (!injected) {
            // Set before injecting, so repeat context callbacks are no-ops and members are
            // assigned once.
            injected = true;
            ((LiveTestActivityInjector) generatedComponent()).injectLiveTestActivity((LiveTestActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
