/*
 * Static setters that write straight into the viewModelFactory and audienceAnalytics fields of
 * LiveTestFragment; LiveTestChildFragment later reads viewModelFactory from its parent.
 */
package app.live;

import app.livetest.LiveTestFragment;
import app.presenter.AudienceAnalytics;
import app.quiz.viewmodel.ViewModelFactory;

/**
 * Sets the injected members of LiveTestFragment.
 */
public abstract class LiveTestScreenInjector {
    public static void injectViewModelFactory(LiveTestFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectAudienceAnalytics(LiveTestFragment instance, AudienceAnalytics audienceAnalytics) {
        instance.audienceAnalytics = audienceAnalytics;
    }
}
