/*
 * Implementations report exceptions and messages. The static helpers need no instance, and
 * logException only forwards to recordThrowable, so both send the same Crashlytics record.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Reports handled errors as non-fatal crash reports (Crashlytics).
 */
public interface CrashReporter {
    void reportException(Exception e);

    void reportMessage(String message);

    static void recordThrowable(Throwable t) {
        FirebaseCrashlytics.getInstance().recordException(t);
    }

    static void logException(Throwable t) {
        recordThrowable(t);
    }
}
