/*
 * Represents a major.minor.patch version packed into one int, each component limited to 0–255 and
 * given 8 bits: major << 16 | minor << 8 | patch. Comparison, equality and hashing all use that
 * packed code, so 1.9.23, packed as 65536 + 2304 + 23 = 67863, orders below 1.10.0 at 68096.
 * current is built once from VersionConstants during class initialization.
 */
package app.util.functional;

import app.util.internal.Checks;
import app.util.internal.ConstructorMarker;
import app.util.ranges.IntInterval;

public final class Version implements Comparable {
   public static final Version.Companion Companion = new Version.Companion((ConstructorMarker)null);
   
   public static final Version current = VersionConstants.currentVersion();
   
   public final int major;
   
   public final int minor;
   
   public final int packedCode;
   
   public final int patch;
   
   public Version(int major, int minor, int patch) {
      this.major = major;
      this.minor = minor;
      this.patch = patch;
      this.packedCode = this.packVersion(major, minor, patch);
   }
   
   public final int packVersion(int major, int minor, int patch) {
      // A component outside IntInterval(0, 255), such as 1.256.0, raises IllegalArgumentException
      // naming all three parts; without the check its bits would spill into the neighbouring
      // field.
      boolean majorInRange = (new IntInterval(0, 255)).contains(major);
      if (majorInRange && (new IntInterval(0, 255)).contains(minor) && (new IntInterval(0, 255)).contains(patch)) {
         return major << 16 | minor << 8 | patch;
      } else {
         StringBuilder messageBuilder = new StringBuilder();
         messageBuilder.append("Version components are out of range: ");
         messageBuilder.append(major);
         messageBuilder.append('.');
         messageBuilder.append(minor);
         messageBuilder.append('.');
         messageBuilder.append(patch);
         String message = messageBuilder.toString();
         throw new IllegalArgumentException(message.toString());
      }
   }
   
   public int compareVersion(Version other) {
      Checks.checkNotNullParameter(other, "other");
      // Packed codes are non-negative and below 2^24, so the difference cannot overflow; 67863 -
      // 68096 = -233 marks this version as lower.
      return this.packedCode - other.packedCode;
   }
   
   @Override
   public int compareTo(Object other) {
      // A non-Version argument fails the cast with ClassCastException.
      return this.compareVersion((Version)other);
   }
   
   public boolean equals(Object other) {
      boolean result = true;
      if (this == other) {
         return true;
      } else {
         Version otherVersion = null;
         if (other instanceof Version) {
            otherVersion = (Version)other;
         }

         return otherVersion == null ? false : (this.packedCode == otherVersion.packedCode ? result : false);
      }
   }
   
   public int hashCode() {
      return this.packedCode;
   }
   
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(this.major);
      builder.append('.');
      builder.append(this.minor);
      builder.append('.');
      builder.append(this.patch);
      return builder.toString();
   }
   
   public static final class Companion {
      public Companion() {
      }
      
      public Companion(ConstructorMarker marker) {
         this();
      }
   }
}
