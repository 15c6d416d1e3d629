/*
 * Builds a Pair holding both arguments in their given order.
 */
package app.util.functional;

public abstract class TuplesKt {
   public static final Pair to(Object first, Object that) {
      return new Pair(first, that);
   }
}
