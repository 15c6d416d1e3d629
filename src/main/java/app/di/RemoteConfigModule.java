/*
 * Sets up Firebase Remote Config and wraps it as the app's URL configuration. provideRemoteConfig
 * takes the shared instance, applies a one-hour minimum fetch interval and in-app defaults from
 * XML, and returns it. provideUrlConfig then builds a RemoteConfigUrlConfig on that instance.
 */
package app.di;

import android.app.Application;

import app.config.UrlConfig;
import app.config.remote.RemoteConfigUrlConfig;
import com.blackburst.WielkiTestTVP.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteConfigModule {
    public final FirebaseRemoteConfig provideRemoteConfig() {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance(...)");

        // A 3600-second interval means fetches within an hour of the last successful one are
        // served from the cached values.
        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600L)
                .build();
        Intrinsics.checkNotNullExpressionValue(settings, "build(...)");

        // Both setters are asynchronous and their tasks are not awaited, so code reading values
        // right after this method returns may not see the new settings or defaults yet.
        remoteConfig.setConfigSettingsAsync(settings);
        remoteConfig.setDefaultsAsync(R.xml.firebase_remote_config_defaults);

        return remoteConfig;
    }

    public final UrlConfig provideUrlConfig(Application application, FirebaseRemoteConfig firebaseRemoteConfig) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(firebaseRemoteConfig, "firebaseRemoteConfig");
        // The URL config reads from the given remote config instance, so it reflects whatever
        // values that instance has activated.
        return new RemoteConfigUrlConfig(firebaseRemoteConfig);
    }
}
