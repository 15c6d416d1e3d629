/*
 * Dagger factory for UrlConfig. RemoteConfigModule receives both the Application and a
 * FirebaseRemoteConfig, and callers read the base URL from its result through getBaseUrl.
 */
package app.di;

import android.app.Application;

import app.config.UrlConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class UrlConfigFactory implements Factory {
    /**
     * Delegates to the module and rejects a null UrlConfig with NullPointerException before
     * injection.
     */
    public static UrlConfig provideUrlConfig(RemoteConfigModule instance, Application application, FirebaseRemoteConfig firebaseRemoteConfig) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideUrlConfig(application, firebaseRemoteConfig));
    }
}
