/*
 * Builds Result.Failure values and unwraps them by rethrowing the stored exception, leaving
 * success values untouched.
 */
package app.util.functional;

import app.util.internal.Checks;

public abstract class ResultKt {
   public static final Object createFailure(Throwable exception) {
      Checks.checkNotNullParameter(exception, "exception");
      return new Result.Failure(exception);
   }
   
   public static final void throwOnFailure(Object result) {
      if (result instanceof Result.Failure) {
         throw sneakyThrow(((Result.Failure)result).exception);
      }
   }
   
   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Erasure turns this cast into a no-op, so the original throwable, even a checked one,
      // propagates as is.
      throw (T) thrown;
   }
}
