/*
 * Handles incoming push messages and token updates from Firebase Cloud Messaging on top of a base
 * messaging service. A message is acted on only when its data holds both a non-empty title and a
 * non-empty message. It is then posted to the game message live data when the app is in the
 * foreground, or shown as a system notification when it is in the background. The three public
 * fields must be set before any message arrives, since each getter throws while its field is still
 * null.
 */
package com.zalsavan.wielkietesty.service;

import com.google.firebase.messaging.RemoteMessage;
import com.zalsavan.wielkietesty.data.pojo.Message;

import app.navigation.NotificationHelper;
import app.core.ForegroundObserver;
import app.events.GameMessageLiveData;
import logging.AppLogger;

import kotlin.jvm.internal.Intrinsics;

import messaging.BaseMessagingService;

public final class TvpFirebaseMessagingService extends BaseMessagingService {
    public ForegroundObserver appLifecycleObserver;
    public GameMessageLiveData gameMessageLiveData;
    public NotificationHelper notifications;

    public final ForegroundObserver getAppLifecycleObserver() {
        ForegroundObserver foregroundObserver = this.appLifecycleObserver;
        if (foregroundObserver != null) {
            return foregroundObserver;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appLifecycleObserver");
        return null;
    }

    public final GameMessageLiveData getGameMessageLiveData() {
        GameMessageLiveData gameMessageLiveData = this.gameMessageLiveData;
        if (gameMessageLiveData != null) {
            return gameMessageLiveData;
        }
        Intrinsics.throwUninitializedPropertyAccessException("gameMessageLiveData");
        return null;
    }

    public final NotificationHelper getNotifications() {
        NotificationHelper notificationHelper = this.notifications;
        if (notificationHelper != null) {
            return notificationHelper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("notifications");
        return null;
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Intrinsics.checkNotNullParameter(message, "message");
        super.onMessageReceived(message);
        AppLogger.INSTANCE.log("Push Message received");
        String body = null;
        String title = message.getData() != null ? message.getData().get("title") : null;
        if (message.getData() != null) {
            body = message.getData().get("message");
        }
        // A missing or empty title or body drops the message with no effect beyond the log line.
        if (title != null && title.length() != 0 && body != null && body.length() != 0) {
            // In the foreground the message goes to the game screen, in the background it becomes a notification
            Boolean foreground = (Boolean) getAppLifecycleObserver().getLiveData().getValue();
            // A foreground value that is still null, before the observer has reported anything,
            // matches neither branch, so the message is dropped.
            if (Intrinsics.areEqual(foreground, Boolean.TRUE)) {
                getGameMessageLiveData().postValue(new Message(title, body));
            } else if (Intrinsics.areEqual(foreground, Boolean.FALSE)) {
                getNotifications().showNotification(title, body);
            }
        }
    }

    @Override
    public void onNewToken(String token) {
        Intrinsics.checkNotNullParameter(token, "p0");
        super.onNewToken(token);
        AppLogger.INSTANCE.log("Firebase token received");
    }
}
