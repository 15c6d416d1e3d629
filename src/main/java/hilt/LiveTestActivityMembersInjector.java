/*
 * Static setters, one per injected member, that each store the given reference directly in a field
 * of the LiveTestActivity without any check.
 */
package hilt;

import com.zalsavan.wielkietesty.ui.livetest.LiveTestActivity;

import app.analytics.AnalyticsRepository;
import app.navigation.NotificationHelper;
import app.repository.TestDataCache;
import app.quiz.viewmodel.ViewModelFactory;

/**
 * Assigns single members of LiveTestActivity.
 */
public abstract class LiveTestActivityMembersInjector {

    public static void injectAnalytics(final LiveTestActivity instance, final AnalyticsRepository analytics) {
        instance.analytics = analytics;
    }

    public static void injectNotifications(final LiveTestActivity instance, final NotificationHelper notificationHelper) {
        instance.notifications = notificationHelper;
    }

    /**
     * The field named testRepository receives a TestDataCache, so field name and type differ here.
     */
    public static void injectTestRepository(final LiveTestActivity instance, final TestDataCache testRepository) {
        instance.testRepository = testRepository;
    }

    public static void injectViewModelFactory(final LiveTestActivity instance, final ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
