/*
 * Tracks whether notifications are enabled, as LiveData of a Boolean read from an injected
 * NotificationManagerCompat. getStatus creates and seeds the LiveData on first use, and
 * refreshStatus re-reads the setting into the same object.
 */
package app.quiz.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import androidx.core.app.NotificationManagerCompat;
import kotlin.jvm.functions.Function0;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NotificationViewModel extends ViewModel {
   public NotificationManagerCompat notificationManager;
   
   public final Lazy statusLazy;
   
   public NotificationViewModel() {
      super();
      final class StatusInitializer extends Lambda implements Function0 {
         public StatusInitializer() {
            super(0);
         }
         
         @Override
         public final MutableLiveData invoke() {
            MutableLiveData liveData = new MutableLiveData();
            // Runs on whichever thread first calls getStatus, and setValue requires the main
            // thread, so that first call must be made there.
            liveData.setValue(NotificationViewModel.this.getNotificationManager().areNotificationsEnabled());
            return liveData;
         }
      }
      this.statusLazy = LazyKt.lazy(new StatusInitializer());
   }
   
   /**
    * Throws UninitializedPropertyAccessException until the field is set, for instance by
    * NotificationViewModel_MembersInjector.
    */
   public final NotificationManagerCompat getNotificationManager() {
      NotificationManagerCompat manager = this.notificationManager;
      NotificationManagerCompat result = null;
      if (manager != null) {
         result = manager;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("notificationManagerCompat");
      }

      return result;
   }
   
   public final MutableLiveData getStatus() {
      return (MutableLiveData)this.statusLazy.getValue();
   }
   
   public final void refreshStatus() {
      // On the first call this also triggers the lazy seed, so the status is read twice.
      this.getStatus().setValue(this.getNotificationManager().areNotificationsEnabled());
   }
}
