package app.quiz.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.notifications.NotificationAccess;
import app.util.function.ValueFunction;
import app.util.functional.LazyKt;
import app.util.functional.LazyValue;
import app.util.internal.Checks;
import app.util.internal.FunctionBase;

/**
 * Exposes the notification status as LiveData, seeded on first access.
 */
public final class NotificationViewModel extends ViewModel {
   public NotificationAccess notificationManager;
   
   public final LazyValue statusLazy;
   
   public NotificationViewModel() {
      super();
      final class StatusInitializer extends FunctionBase implements ValueFunction {
         public StatusInitializer() {
            super(0);
         }
         
         @Override
         public final MutableLiveData invoke() {
            MutableLiveData liveData = new MutableLiveData();
            // Reads the status once, when getStatus is first called. Later changes need
            // refreshStatus.
            liveData.n(NotificationViewModel.this.getNotificationManager().currentStatus());
            return liveData;
         }
      }
      this.statusLazy = LazyKt.lazy(new StatusInitializer());
   }
   
   public final NotificationAccess getNotificationManager() {
      NotificationAccess manager = this.notificationManager;
      NotificationAccess result = null;
      if (manager != null) {
         result = manager;
      } else {
         // The name in the error differs from the field name notificationManager.
         Checks.throwUninitializedProperty("notificationManagerCompat");
      }

      return result;
   }
   
   public final MutableLiveData getStatus() {
      return (MutableLiveData)this.statusLazy.getValue();
   }
   
   public final void refreshStatus() {
      // On the first call this also triggers the lazy seed, so currentStatus is read twice.
      this.getStatus().n(this.getNotificationManager().currentStatus());
   }
}
