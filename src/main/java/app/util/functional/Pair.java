/*
 * Serializable pair of two arbitrary values held in final fields, with value-based equality.
 * equals compares first, then second, through Checks.areEqual, and hashCode combines both;
 * component1 and component2 return the same fields as getFirst and getSecond.
 */
package app.util.functional;

import app.util.internal.Checks;

import java.io.Serializable;

public final class Pair implements Serializable {
   public final Object first;
   
   public final Object second;
   
   public Pair(Object first, Object second) {
      this.first = first;
      this.second = second;
   }
   
   public final Object component1() {
      return this.first;
   }
   
   public final Object component2() {
      return this.second;
   }
   
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Pair)) {
         return false;
      } else {
         Pair otherPair = (Pair)other;
         if (!Checks.areEqual(this.first, otherPair.first)) {
            return false;
         } else {
            return Checks.areEqual(this.second, otherPair.second);
         }
      }
   }
   
   public final Object getFirst() {
      return this.first;
   }
   
   public final Object getSecond() {
      return this.second;
   }
   
   /**
    * A null component counts as 0; for hashes 2 and 3 the result is 2 * 31 + 3 = 65, while
    * swapping them gives 3 * 31 + 2 = 95.
    */
   public int hashCode() {
      Object value = this.first;
      int secondHash = 0;
      int result;
      if (value == null) {
         result = 0;
      } else {
         result = value.hashCode();
      }

      result *= 31;
      value = this.second;
      if (value != null) {
         secondHash = value.hashCode();
      }

      return result + secondHash;
   }
   
   /**
    * Components are appended as StringBuilder renders objects, so first "a" with a null second
    * prints (a, null).
    */
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append('(');
      builder.append(this.first);
      builder.append(", ");
      builder.append(this.second);
      builder.append(')');
      return builder.toString();
   }
}
