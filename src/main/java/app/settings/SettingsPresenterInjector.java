package app.settings;

import com.zalsavan.wielkietesty.ui.settings.SettingsActivity;

import app.presenter.AudienceAnalytics;

public abstract class SettingsPresenterInjector {

    public static void injectPresenter(SettingsActivity instance, AudienceAnalytics presenter) {
        // The presenter is stored in the field named audienceAnalytics.
        instance.audienceAnalytics = presenter;
    }

}
