/*
 * Attaches one throwable as suppressed by another through PlatformSupport, skipping the case where
 * both are the same object, which Throwable.addSuppressed rejects.
 */
package app.util.functional;

import app.util.internal.Checks;
import app.util.platform.PlatformSupport;

public abstract class ExceptionUtils {
   public static void addSuppressed(Throwable throwable, Throwable exception) {
      Checks.checkNotNullParameter(throwable, "<this>");
      Checks.checkNotNullParameter(exception, "exception");
      if (throwable != exception) {
         PlatformSupport.IMPLEMENTATION.addSuppressed(throwable, exception);
      }
   }
}
