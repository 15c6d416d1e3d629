/*
 * Holds the one method the component exposes for filling a SplashActivity instance's fields.
 */
package app.splash;

import com.zalsavan.wielkietesty.ui.splash.SplashActivity;

/**
 * Cast target for the splash activity's component. It assigns SplashActivity's injected members.
 */
public interface SplashActivityInjector {
    void inject(SplashActivity splashActivity);
}
