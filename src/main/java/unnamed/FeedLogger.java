/*
 * Sends feed debug messages to the app logger at info level and reports exceptions to Crashlytics.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class FeedLogger implements DynamicFeedLogger {
    @Override
    public void logDebug(String tag, String message) {
        BabyPlusLogger.info(tag, message);
    }

    @Override
    public void logException(Exception exception) {
        FirebaseCrashlytics.getInstance().recordException(exception);
    }
}
