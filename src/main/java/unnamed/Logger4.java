/*
 * Static logging front end over android.util.Log with a fixed tag, where each level maps to a Log
 * priority: 3 debug, 4 info, 5 warning, 6 error. The volatile flags let any thread switch logging
 * on or off.
 */
package unnamed;

import android.util.Log;

public abstract class Logger4 {
    public static volatile boolean debugEnabled = false;
    public static volatile boolean loggingEnabled = true;

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static void logInfo(String msg, Object... params) {
        printLog(4, null, msg, params);
    }

    public static void logError(String msg, Object... params) {
        printLog(6, null, msg, params);
    }

    public static void logThrowable(Throwable throwable) {
        printLog(6, throwable, null, new Object[0]);
    }

    public static void logDebug(String string, Object... args) {
        // Debug output is dropped before any formatting unless setDebugEnabled(true) was called.
        // The other levels ignore this flag.
        if (debugEnabled) {
            printLog(3, null, string, args);
        }
    }

    public static void logWarning(String string, Object... args) {
        printLog(5, null, string, args);
    }

    public static void printLog(int priority, Throwable throwable, String s, Object... params) {
        // Checked first, so turning logging off also skips formatting and stack-trace work.
        if (!loggingEnabled) {
            return;
        }
        String message = s;
        // Formatting runs only when arguments are given. A message containing % with no arguments
        // is therefore printed as is.
        if (params.length > 0) {
            message = String.format(s, params);
        }
        if (throwable != null) {
            // logThrowable passes a null message, so the throwable's own message is used. The
            // stack trace then follows on a new line.
            if (message == null) {
                message = throwable.getMessage();
            }
            message = String.format("%1$s\n%2$s", message, Log.getStackTraceString(throwable));
        }
        Log.println(priority, unnamed.ImageLoader.TAG, message);
    }
}
