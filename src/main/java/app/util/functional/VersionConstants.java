/*
 * Returns a new Version 1.9.23 per call; Version.current keeps one instance.
 */
package app.util.functional;

public final class VersionConstants {
   public static final VersionConstants INSTANCE = new VersionConstants();
   
   public static final Version currentVersion() {
      return new Version(1, 9, 23);
   }
}
