/*
 * Wraps an initializer in a SynchronizedLazyImpl; defaults mask 2 discards the null lock argument,
 * so each instance synchronizes on itself.
 */
package app.util.functional;

import app.util.function.ValueFunction;
import app.util.internal.Checks;
import app.util.internal.ConstructorMarker;

public abstract class LazyKt {
   public static final LazyValue lazy(ValueFunction initializer) {
      Checks.checkNotNullParameter(initializer, "initializer");
      return new SynchronizedLazyImpl(initializer, (Object)null, 2, (ConstructorMarker)null);
   }
}
