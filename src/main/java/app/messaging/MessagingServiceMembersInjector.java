package app.messaging;

import com.zalsavan.wielkietesty.service.TvpFirebaseMessagingService;

import app.core.ForegroundObserver;
import app.events.EventFactory;
import app.navigation.NotificationHelper;

public abstract class MessagingServiceMembersInjector {
    public static void injectNotificationHelper(TvpFirebaseMessagingService instance, NotificationHelper notifications) {
        instance.notifications = notifications;
    }

    public static void injectEventFactory(TvpFirebaseMessagingService instance, EventFactory gameMessageLiveData) {
        instance.gameMessageLiveData = gameMessageLiveData;
    }

    public static void injectForegroundObserver(TvpFirebaseMessagingService instance, ForegroundObserver appLifecycleObserver) {
        instance.appLifecycleObserver = appLifecycleObserver;
    }
}
