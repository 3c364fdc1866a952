/*
 * Each method calls Log.isLoggable for the given tag, at level 2 (verbose) or level 5 (warning).
 */
package unnamed;

import android.util.Log;

public abstract class LogUtils {
  public static void logVerbose(String str, String logMessage) {
    Log.isLoggable(str, 2);
  }

  public static void logWarning(String str, String logMessage) {
    Log.isLoggable(str, 5);
  }
}
