/*
 * Base Activity that injects dependencies into a SettingsActivity through a lazily created
 * component manager. The constructor registers a context-available listener that calls inject
 * once. onCreate then prepares the saved-state holder, and onDestroy clears it. The view model
 * factory is also routed through the Hilt default factories.
 */
package app.settings;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectableActivity extends BaseActivity implements GeneratedComponentManager {
    // Lazy initialized, double-checked locking.
    public volatile ActivityComponentManager componentManager;
    // Lock for initializing componentManager above.
    public final Object componentLock = new Object();
    // Boolean flag to guard injection so it only occurs once.
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;

    public InjectableActivity() {
        super();
        // Registering in the constructor lets injection run as soon as the context becomes
        // available, before subclass onCreate code that follows super.onCreate.
        registerInjectCallback();
    }

    private void registerInjectCallback() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    private void initSavedState() {
        // Without a generated-component application, savedStateHandleHolder stays null, which onDestroy
        // allows for.
        if (getApplication() instanceof GeneratedComponentManager) {
            // Must run after super.onCreate, because it relies on the component manager and
            // default creation extras being usable.
            savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();

            // The holder's extras are set only while it reports itself invalid, so a holder that
            // already has them keeps them.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory
    getDefaultViewModelProviderFactory() {
        // Wraps the framework's default factory so that view models declared for injection can be
        // created with their dependencies.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns the generated component used to inject dependencies into the Activity.
     */
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The holder is null when the application is not a GeneratedComponentManager, so this
        // check prevents a NullPointerException.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    /**
     * Every generatedComponent call goes through here, so all of them share one
     * ActivityComponentManager per activity instance.
     */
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
     * Creates a new component manager ot be stored in this Activity.
     */
    public ActivityComponentManager createComponentManager() {
        // Overridable hook; getComponentManager calls it at most once per instance.
        return new ActivityComponentManager(this);
    }

    /**
     * Runs on the UI thread through the context listener. Setting the flag before injecting makes
     * repeated or re-entrant calls return without injecting twice.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((SettingsActivityInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        }
    }
}
