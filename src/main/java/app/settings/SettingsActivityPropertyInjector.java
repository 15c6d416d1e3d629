/*
 * Static helper that writes the AudienceAnalytics dependency into a SettingsActivity.
 */
package app.settings;

import com.zalsavan.wielkietesty.ui.settings.SettingsActivity;

import app.presenter.AudienceAnalytics;

public abstract class SettingsActivityPropertyInjector {

    /**
     * Assigns the value as given, with no null check.
     */
    public static void injectAudienceAnalytics(SettingsActivity instance, AudienceAnalytics audienceAnalytics) {
        instance.audienceAnalytics = audienceAnalytics;
    }

}
