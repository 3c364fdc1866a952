package unnamed;

import android.app.PendingIntent;

import java.util.Locale;

/**
 * Small formatting helpers, and the flags every PendingIntent of the app is built with.
 */
public final class TimeFormatter2 {
    private TimeFormatter2() {
    }

    /** Immutable (required from Android 12) and updating the extras of an existing intent. */
    public static int pendingIntentFlags() {
        return PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
    }

    /** At least two digits: 5 gives "05", 123 gives "123". */
    public static String padTwoDigits(long value) {
        return String.format(Locale.getDefault(), "%02d", value);
    }

    public static String format(long value) {
        return String.format(Locale.getDefault(), "%d", value);
    }
}
