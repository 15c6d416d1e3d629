/*
 * Asks Firebase Remote Config again on every getBaseUrl call, so a newly activated value takes
 * effect without recreating this object.
 */
package app.config.remote;

import app.config.UrlConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Reads the base URL from Remote Config: the activated value, or the XML default until one is
 * activated.
 */
public final class RemoteConfigUrlConfig implements UrlConfig {
    /**
     * Parameter name looked up on every getBaseUrl call.
     */
    public static final String KEY_BASE_URL = "base_url";

    private final FirebaseRemoteConfig remoteConfig;

    public RemoteConfigUrlConfig(FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public String getBaseUrl() {
        return remoteConfig.getString(KEY_BASE_URL);
    }
}
