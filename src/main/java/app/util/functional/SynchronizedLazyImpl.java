/*
 * Computes a value once, on first getValue, using double-checked locking. value starts as the
 * UninitializedValue sentinel. The first read, outside the lock, skips synchronization once a
 * value exists, and the second read, under the lock, stops two threads from both running the
 * initializer.
 */
package app.util.functional;

import app.util.function.ValueFunction;
import app.util.internal.Checks;
import app.util.internal.ConstructorMarker;

import java.io.Serializable;

public final class SynchronizedLazyImpl implements LazyValue, Serializable {
   public ValueFunction initializer;
   
   public final Object lock;
   
   public volatile Object value;
   
   public SynchronizedLazyImpl(ValueFunction initializer, Object lock) {
      super();
      Checks.checkNotNullParameter(initializer, "initializer");
      this.initializer = initializer;
      this.value = UninitializedValue.INSTANCE;
      if (lock == null) {
         lock = this;
      }

      this.lock = lock;
   }
   
   public SynchronizedLazyImpl(ValueFunction initializer, Object lock, int defaultsMask, ConstructorMarker marker) {
      // Bit 2 of the mask marks the lock argument as defaulted, so null is passed and the instance
      // locks on itself.
      this(initializer, (defaultsMask & 2) != 0 ? null : lock);
   }
   
   public boolean isInitialized() {
      return this.value != UninitializedValue.INSTANCE;
   }
   
   @Override
   public Object getValue() {
      Object current = this.value;
      UninitializedValue uninitialized = UninitializedValue.INSTANCE;
      if (current != uninitialized) {
         return current;
      } else {
         synchronized (this.lock) {
            current = this.value;
            if (current == uninitialized) {
               ValueFunction init = this.initializer;
               Checks.checkNotNull(init);
               current = init.invoke();
               this.value = current;
               // Dropping the initializer lets whatever it captured be collected; if invoke
               // throws, neither field changes and the next getValue retries.
               this.initializer = null;
            }
         }

         return current;
      }
   }
   
   public String toString() {
      // Checking isInitialized first keeps toString from forcing initialization.
      return this.isInitialized() ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
   }
}
