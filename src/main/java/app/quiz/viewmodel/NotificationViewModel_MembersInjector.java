/*
 * Stores the manager getNotificationManager returns; before this, getStatus and refreshStatus
 * throw UninitializedPropertyAccessException.
 */
package app.quiz.viewmodel;

import androidx.core.app.NotificationManagerCompat;

public abstract class NotificationViewModel_MembersInjector {
   public static void injectNotificationManager(NotificationViewModel instance, NotificationManagerCompat notificationManager) {
      instance.notificationManager = notificationManager;
   }
}
