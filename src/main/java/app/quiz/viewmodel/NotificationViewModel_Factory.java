/*
 * Creates a NotificationViewModel whose notificationManager stays null until injected.
 */
package app.quiz.viewmodel;

import dagger.internal.Factory;

public abstract class NotificationViewModel_Factory implements Factory {
   public static NotificationViewModel newInstance() {
      return new NotificationViewModel();
   }
}
