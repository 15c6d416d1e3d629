package app.quiz.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.logging.Logger;
import app.util.internal.Checks;
import app.util.internal.ConstructorMarker;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * LiveData whose values are handed out once: a value consumed by one observer is not replayed to
 * later or re-attached observers.
 */
public class SingleLiveEvent extends MutableLiveData {
   public static final Companion Companion = new Companion((ConstructorMarker)null);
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
      Checks.checkNotNullParameter(event, "this$0");
      Checks.checkNotNullParameter(observer, "$observer");
      // The compare-and-set lets only one wrapped observer take each value, even if several are
      // registered.
      if (event.pending.compareAndSet(true, false)) {
         observer.onChanged(value);
      }
   }
   
   @Override
   public void observe(LifecycleOwner owner, Observer observer) {
      Checks.checkNotNullParameter(owner, "owner");
      Checks.checkNotNullParameter(observer, "observer");
      // A second observer is allowed, but only logged.
      if (this.g()) {
         Logger.INSTANCE.log("Multiple observers registered but only one will be notified of changes.");
      }

      // The caller's observer is wrapped in a new lambda, so removing it by the original reference
      // will not find this registration.
      super.observe(owner, value -> notifyIfPending(this, observer, value));
   }
   
   @Override
   public void l(Object value) {
      // The flag is raised before the value is handed on, because delivery may run inside the
      // super call and must already see it set.
      this.pending.set(true);
      super.l(value);
   }
   
   @Override
   public void n(Object value) {
      // Same ordering as above: set pending first, then pass the value on.
      this.pending.set(true);
      super.n(value);
   }
   
   public static final class Companion {
      public Companion() {
      }
      
      public Companion(ConstructorMarker $constructor_marker) {
         this();
      }
   }
}
