/*
 * Supplies the backend base URL; RemoteConfigUrlConfig reads it from Remote Config.
 */
package app.config;

public interface UrlConfig {
    String getBaseUrl();
}
