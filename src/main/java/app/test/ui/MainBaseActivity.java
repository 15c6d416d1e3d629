/*
 * Gives MainActivity its Hilt activity component, which is built lazily under a lock, and fills
 * the activity's fields once through the context-available listener registered in the constructor.
 * inject reaches the component through generatedComponent and getComponentManager. onCreate takes
 * the saved-state holder from the same manager, and onDestroy clears it. Default view model
 * creation is routed through Hilt's activity factory.
 */
package app.test.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;

import com.zalsavan.wielkietesty.ui.main.MainActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for MainActivity. The activity component is built lazily, and members are injected
 * once the first context is available.
 */
public abstract class MainBaseActivity extends BaseActivity implements GeneratedComponentManager {
    /**
     * Null until the first getComponentManager call. It is volatile so that a thread that reads it
     * as non-null also sees the fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Final so that every thread synchronizes on the same object while the manager is created.
     */
    public final Object componentLock;
    /**
     * Reading it through getComponentManager also creates the manager if inject has not done so
     * yet.
     */
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Starts false, is set only by inject and is never reset, so each instance is injected at most
     * once.
     */
    public boolean injected;

    public MainBaseActivity() {
        this.componentLock = new Object();
        this.injected = false;
        // Registered in the constructor because no context exists yet. The listener runs
        // inject as soon as one does.
        registerInjectCallback();
    }

    private void registerInjectCallback() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Runs only when the application hosts a Hilt component. An invalid holder gets the default
     * creation extras, so view models that need them can be built.
     */
    private void initSavedState() {
        if (getApplication() instanceof GeneratedComponentManager) {
            this.savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            if (this.savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory serves the view models it knows and hands the rest to the superclass
        // factory passed in here.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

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
        // Stays null when the application is not a component manager, because onCreate never
        // assigned it.
        if (this.savedStateHandleHolder != null) {
            this.savedStateHandleHolder.clear();
        }
    }

    /**
     * Double-checked locking on a volatile field. Only one manager is ever created, even when
     * threads race.
     */
    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    // Checked again under the lock: a thread that waited here finds the manager
                    // the other thread made and keeps it.
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        // Overridable hook that getComponentManager calls at most once per activity, while holding
        // the lock.
        return new ActivityComponentManager(this);
    }

    /**
     * The flag stops a second injection if the context callback fires again. The cast throws
     * ClassCastException unless this is a MainActivity.
     */
    public void inject() {
        if (!this.injected) {
            // Set before the component call, so a re-entrant call returns at once and an injection
            // that throws is not retried.
            this.injected = true;
            ((MainActivityInjector) generatedComponent()).injectMainActivity((MainActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
