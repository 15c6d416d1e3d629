/*
 * Static entry that gets the configured FirebaseRemoteConfig from RemoteConfigModule, throwing
 * NullPointerException if it is null.
 */
package app.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class RemoteConfigFactory implements Factory {
    public static FirebaseRemoteConfig provideRemoteConfig(RemoteConfigModule instance) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideRemoteConfig());
    }
}
