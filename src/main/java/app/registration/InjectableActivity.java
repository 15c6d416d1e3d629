package app.registration;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.o0_2;

import app.base.BaseActivity;

import com.zalsavan.wielkietesty.ui.registration.InitialUserDataActivity;

/**
 * Base for activities that inject themselves once a context is ready. The component manager is
 * created lazily and released in onDestroy.
 */
public abstract class InjectableActivity extends BaseActivity implements da.b_2 {
    public volatile ba.a_2 generatedComponent;
    public final Object componentLock = new Object();
    public ba.g_2 componentManager;
    public boolean injected = false;

    public InjectableActivity() {
        registerInjector();
    }

    // Injects as soon as a context is available.
    private void registerInjector() {
        F(new d.b_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    private void injectIfNeeded() {
        if (getApplication() instanceof da.b_2) {
            componentManager = getComponentManager().b();
            if (componentManager.b()) componentManager.c(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public o0_2.c_2 J() {
        return aa.a_2.a(this, super.J());
    }

    @Override
    public final Object d() {
        return getComponentManager().d();
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        injectIfNeeded();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set only in injectIfNeeded when the application implements da.b_2. Otherwise it is null
        // and nothing is released.
        if (componentManager != null) componentManager.a();
    }

    /**
     * Double-checked locking: the volatile field and the lock ensure only one manager is created,
     * even with calls from several threads.
     */
    public final ba.a_2 getComponentManager() {
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = createComponentManager();
                }
            }
        }
        return generatedComponent;
    }

    public ba.a_2 createComponentManager() {
        return new ba.a_2(this);
    }

    public void inject() {
        // The flag limits injection to one run, even if the context callback fires again.
        if (!injected) {
            injected = true;
            ActivityInjector injector = ((ActivityInjector) d());
            InitialUserDataActivity activityInjector = da.d_2.a(this);
            injector.inject(activityInjector);
        }
    }
}
