/*
 * Parses the platform API level from the SDK string; a non-numeric value logs a warning with the
 * raw text and yields 0.
 */
package unnamed;

import android.os.Build;

public final class AndroidSdkVersion {
   public static int getSdkVersion() {
      try {
         int version = Integer.parseInt(Build.VERSION.SDK);
         return version;
      } catch (NumberFormatException e) {
         ServiceLog.warn("Invalid version number", Build.VERSION.SDK);
         return 0;
      }
   }

}
