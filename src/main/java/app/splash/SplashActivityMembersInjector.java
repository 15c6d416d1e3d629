/*
 * Static setters that each write one dependency straight into a SplashActivity field.
 * SplashActivity lives in another package, so those fields must stay public. Each call overwrites
 * the field with its argument, and a null argument is stored as null.
 */
package app.splash;

import com.zalsavan.wielkietesty.ui.splash.SplashActivity;

import app.navigation.ActivityNavigator;
import app.presenter.AudienceAnalytics;
import app.settings.SettingsRepository;

/**
 * Assigns single members of SplashActivity; each must be set before its onStart.
 */
public abstract class SplashActivityMembersInjector {

    public static void injectNavigator(SplashActivity instance, ActivityNavigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectUserSession(SplashActivity instance, SettingsRepository userSession) {
        instance.userSession = userSession;
    }

    public static void injectAudienceAnalytics(SplashActivity instance, AudienceAnalytics audienceAnalytics) {
        instance.audienceAnalytics = audienceAnalytics;
    }
}
