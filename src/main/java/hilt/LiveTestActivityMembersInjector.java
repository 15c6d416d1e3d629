package hilt;

import com.zalsavan.wielkietesty.ui.livetest.LiveTestActivity;

import app.analytics.AnalyticsRepository;
import app.navigation.NotificationHelper;
import app.repository.TestDataCache;
import app.quiz.viewmodel.ViewModelFactory;

/**
 * Assigns single members of LiveTestActivity. Each method writes the field named in its body,
 * regardless of the method name.
 */
public abstract class LiveTestActivityMembersInjector {

    public static void injectSessionStore(final LiveTestActivity instance, final AnalyticsRepository analytics) {
        instance.analytics = analytics;
    }

    public static void injectTestRunner(final LiveTestActivity instance, final NotificationHelper notificationHelper) {
        instance.notifications = notificationHelper;
    }

    public static void injectResultCache(final LiveTestActivity instance, final TestDataCache cache) {
        instance.testRepository = cache;
    }

    public static void injectRepository(final LiveTestActivity instance, final ViewModelFactory repository) {
        instance.viewModelFactory = repository;
    }
}
