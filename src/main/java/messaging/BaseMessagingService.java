/*
 * Injects the messaging service through Hilt. onCreate injects first, using a
 * ServiceComponentManager created lazily and once under componentLock, and only then lets
 * FirebaseMessagingService start.
 */
package messaging;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.zalsavan.wielkietesty.service.TvpFirebaseMessagingService;

import app.messaging.MessagingServiceInjector;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of the messaging service: builds the service component from the application's
 * component and injects the service in onCreate, before the service handles anything.
 */
public abstract class BaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManager<Object> {
    private volatile ServiceComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    @Override
    public void onCreate() {
        // Injecting before super.onCreate means fields are set before the base service does any
        // work.
        inject();
        super.onCreate();
    }

    public final ServiceComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again under the lock so only one manager is created; volatile publishes
                // it to other threads.
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so a second call does nothing. The unchecked cast
            // requires this object to be a TvpFirebaseMessagingService.
            injected = true;
            ((MessagingServiceInjector) generatedComponent())
                    .inject(UnsafeCasts.<TvpFirebaseMessagingService>unsafeCast(this));
        }
    }
}
