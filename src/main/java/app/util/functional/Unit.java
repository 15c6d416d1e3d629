/*
 * Marker type with a shared INSTANCE; toString returns kotlin.Unit.
 */
package app.util.functional;

public final class Unit {
   public static final Unit INSTANCE = new Unit();
   
   public String toString() {
      return "kotlin.Unit";
   }
}
