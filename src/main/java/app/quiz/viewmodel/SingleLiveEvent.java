/*
 * LiveData for one-shot events. Each setValue or postValue raises a pending flag, and the wrapper
 * that every observe call registers delivers a value only after atomically clearing that flag. A
 * value therefore reaches at most one observer. An observer attached later, to which LiveData
 * would normally replay the last value, gets nothing once that value has been consumed.
 */
package app.quiz.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import logging.AppLogger;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveEvent extends MutableLiveData {
   public static final Companion Companion = new Companion(null);
   public static final String TAG;
   public final AtomicBoolean pending;
   
   static {
      TAG = "SingleLiveEvent";
   }
   
   public SingleLiveEvent() {
      super();
      this.pending = new AtomicBoolean(false);
   }
   
   // Delivers the value only if it has not been consumed yet
   public static final void notifyIfPending(SingleLiveEvent event, Observer observer, Object value) {
      Intrinsics.checkNotNullParameter(event, "this$0");
      Intrinsics.checkNotNullParameter(observer, "$observer");
      if (event.pending.compareAndSet(true, false)) {
         observer.onChanged(value);
      }
   }
   
   @Override
   public void observe(LifecycleOwner owner, Observer observer) {
      Intrinsics.checkNotNullParameter(owner, "owner");
      Intrinsics.checkNotNullParameter(observer, "observer");
      // hasActiveObservers counts only observers whose owners are started, so an existing inactive
      // observer does not trigger this warning.
      if (this.hasActiveObservers()) {
         AppLogger.INSTANCE.log("Multiple observers registered but only one will be notified of changes.");
      }

      super.observe(owner, value -> notifyIfPending(this, observer, value));
   }
   
   @Override
   public void postValue(Object value) {
      // The flag is raised before delivery is queued, so the wrapper sees it when the posted value
      // arrives.
      this.pending.set(true);
      super.postValue(value);
   }
   
   @Override
   public void setValue(Object value) {
      this.pending.set(true);
      super.setValue(value);
   }
   
   public static final class Companion {
      public Companion() {
      }
      
      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
