/*
 * Base activity that lazily builds a single ActivityComponentManager, creating it under a lock on
 * first use. Once a context is available, it injects the activity one time through the generated
 * component cast to ActivityInjector. Between onCreate and onDestroy it also sets up and then
 * clears the SavedStateHandleHolder when the application implements GeneratedComponentManager.
 */
package app.registration;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;

import com.zalsavan.wielkietesty.ui.registration.InitialUserDataActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableActivity extends BaseActivity implements GeneratedComponentManager {
    /**
     * Volatile so the unlocked null check in getComponentManager sees a fully set manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Set before injection runs, so only the first call to inject does any work.
     */
    public boolean injected = false;

    public InjectableActivity() {
        // Registering in the constructor puts the listener in place before the activity first
        // reports an available context.
        registerInjectCallback();
    }

    // Injects as soon as a context is available.
    private void registerInjectCallback() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initSavedState() {
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            // When the holder is invalid, it is given the activity's default ViewModel creation
            // extras.
            if (savedStateHandleHolder.isInvalid()) savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the platform default factory in Hilt's activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        initSavedState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set only in initSavedState when the application implements GeneratedComponentManager. Otherwise it is null
        // and nothing is released.
        if (savedStateHandleHolder != null) savedStateHandleHolder.clear();
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            // Double-checked locking, so when threads race only one manager is created and every
            // caller gets that one.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        if (!injected) {
            // The flag is raised before the injector runs, so a re-entrant call will not inject a
            // second time.
            injected = true;
            ActivityInjector injector = ((ActivityInjector) generatedComponent());
            InitialUserDataActivity activity = UnsafeCasts.unsafeCast(this);
            injector.inject(activity);
        }
    }
}
