/*
 * Tests how TvpFirebaseMessagingService routes an incoming message by app state. In the background
 * the message becomes a system notification that opens SplashActivity; in the foreground it is
 * posted to the game message LiveData instead. setUp puts the lifecycle observer in the
 * foreground, and background tests switch it with sendToBackground. A message without a title is
 * dropped.
 */
package com.zalsavan.wielkietesty.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.messaging.RemoteMessage;
import com.zalsavan.wielkietesty.data.pojo.Message;
import com.zalsavan.wielkietesty.ui.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TvpFirebaseMessagingServiceTest {
    private TvpFirebaseMessagingService service;

    @Before
    public void setUp() {
        service = Robolectric.setupService(TvpFirebaseMessagingService.class);
        // The process lifecycle that drives App's observer is a process-wide singleton, which
        // Robolectric keeps from one test to the next; the tests play its events to the observer.
        service.getAppLifecycleObserver().onForeground();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Plays the background event, then idles so the observer's change is applied before the
     * message arrives.
     */
    private void sendToBackground() {
        service.getAppLifecycleObserver().onBackground();
        ShadowLooper.idleMainLooper();
    }

    /**
     * The title is added only when given, so the no-title case can be built. The body always goes
     * under "message".
     */
    private static RemoteMessage message(String title, String body) {
        RemoteMessage.Builder builder = new RemoteMessage.Builder("sender@fcm.googleapis.com");
        if (title != null) {
            builder.addData("title", title);
        }
        builder.addData("message", body);
        return builder.build();
    }

    /**
     * Reads every notification posted through the shadow NotificationManager.
     */
    private static List<Notification> notifications() {
        Context context = ApplicationProvider.getApplicationContext();
        return shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    @Test
    public void inTheBackgroundAMessageBecomesANotificationThatOpensTheApp() {
        sendToBackground();

        service.onMessageReceived(message("Wielki Test", "Zaczynamy za 5 minut"));

        List<Notification> shown = notifications();
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("Wielki Test", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Zaczynamy za 5 minut", notification.extras.getString(Notification.EXTRA_TEXT));
        // The saved intent of the content PendingIntent shows which screen a tap opens.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        // A background message must not also reach the game.
        assertNull(service.getGameMessageLiveData().getValue());
    }

    @Test
    public void inFrontAMessageGoesToTheGame() {
        service.onMessageReceived(message("Wielki Test", "Pytanie za chwilę"));
        // The value is posted to the main looper, so it is idled before being read.
        ShadowLooper.idleMainLooper();

        assertEquals(new Message("Wielki Test", "Pytanie za chwilę"), service.getGameMessageLiveData().getValue());
        assertTrue(notifications().isEmpty());
    }

    @Test
    public void aMessageWithoutATitleShowsNothing() {
        sendToBackground();

        // Even in the background, a message with no title posts no notification.
        service.onMessageReceived(message(null, "Zaczynamy za 5 minut"));

        assertTrue(notifications().isEmpty());
    }
}
