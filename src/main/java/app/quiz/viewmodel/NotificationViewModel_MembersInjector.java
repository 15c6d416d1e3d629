package app.quiz.viewmodel;

import app.notifications.NotificationAccess;

public abstract class NotificationViewModel_MembersInjector {
   /**
    * Must run before getStatus or refreshStatus is first called.
    */
   public static void injectNotificationManager(NotificationViewModel instance, NotificationAccess notificationManager) {
      instance.notificationManager = notificationManager;
   }
}
