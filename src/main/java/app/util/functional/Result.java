/*
 * Encodes outcomes without wrapping successes: a success is the raw value, which of returns
 * unchanged, and a failure is a Result.Failure holding the throwable. exceptionOrNull and
 * isFailure tell them apart only by an instanceof check on Failure, so any value that is not a
 * Failure, including null, counts as success.
 */
package app.util.functional;

import app.util.internal.Checks;
import app.util.internal.ConstructorMarker;

import java.io.Serializable;

public abstract class Result implements Serializable {
   public static final Result.Companion Companion = new Result.Companion((ConstructorMarker)null);
   
   public static Object of(Object value) {
      return value;
   }
   
   /**
    * Returns null for every success value, so null here means no failure.
    */
   public static final Throwable exceptionOrNull(Object value) {
      Throwable exception;
      if (value instanceof Result.Failure) {
         exception = ((Result.Failure)value).exception;
      } else {
         exception = null;
      }

      return exception;
   }
   
   public static final boolean isFailure(Object value) {
      boolean failed;
      if (value instanceof Result.Failure) {
         failed = true;
      } else {
         failed = false;
      }

      return failed;
   }
   
   public static final class Companion {
      public Companion() {
      }
      
      public Companion(ConstructorMarker marker) {
         this();
      }
   }
   
   /**
    * Holds a non-null exception; equality and hash follow that exception, and toString renders
    * Failure(...) around the exception text.
    */
   public static final class Failure implements java.io.Serializable {
      public final Throwable exception;
      
      public Failure(Throwable exception) {
         super();
         Checks.checkNotNullParameter(exception, "exception");
         this.exception = exception;
      }
      
      public boolean equals(Object other) {
         return other instanceof Result.Failure && Checks.areEqual(this.exception, ((Result.Failure)other).exception);
      }
      
      public int hashCode() {
         return this.exception.hashCode();
      }
      
      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("Failure(");
         builder.append(this.exception);
         builder.append(')');
         return builder.toString();
      }
   }
}
