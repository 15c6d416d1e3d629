/*
 * Assigns urlConfig to a Navigator after construction; getUrlConfig throws until this runs.
 */
package app.navigation;

import app.config.UrlConfig;

public abstract class NavigatorInjector {

    public static void injectUrlConfig(Navigator instance, UrlConfig urlConfig) {
        instance.urlConfig = urlConfig;
    }

}
