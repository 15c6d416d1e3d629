/*
 * Static setters for the three injected fields of TvpFirebaseMessagingService: the notification
 * helper, the GameMessageLiveData it posts game messages to, and the ForegroundObserver. Each
 * plain assignment replaces any earlier value.
 */
package app.messaging;

import com.zalsavan.wielkietesty.service.TvpFirebaseMessagingService;

import app.core.ForegroundObserver;
import app.events.GameMessageLiveData;
import app.navigation.NotificationHelper;

public abstract class MessagingServiceMembersInjector {
    public static void injectNotificationHelper(TvpFirebaseMessagingService instance, NotificationHelper notifications) {
        instance.notifications = notifications;
    }

    public static void injectGameMessageLiveData(TvpFirebaseMessagingService instance, GameMessageLiveData gameMessageLiveData) {
        instance.gameMessageLiveData = gameMessageLiveData;
    }

    /**
     * The parameter is stored in the field named appLifecycleObserver.
     */
    public static void injectForegroundObserver(TvpFirebaseMessagingService instance, ForegroundObserver appLifecycleObserver) {
        instance.appLifecycleObserver = appLifecycleObserver;
    }
}
