package unnamed;

import android.app.PendingIntent;

/** PendingIntent flags the share and export intents use. */
public final class PendingIntentFlags {
    private PendingIntentFlags() {
    }

    /** Immutable, and a later intent's extras replace the earlier ones. */
    public static int immutableFlags() {
        return PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
    }

    public static int defaultFlags() {
        return immutableFlags();
    }
}
