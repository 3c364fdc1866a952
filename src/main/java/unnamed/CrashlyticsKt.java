package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public abstract class CrashlyticsKt {

    /**
     * Sends t to Firebase Crashlytics as a non-fatal report; t must not be null.
     */
    public static final void recordThrowable(Throwable t) {
        NullChecks.checkNotNullParameter(t, "<this>");
        FirebaseCrashlytics.getInstance().recordException(t);
    }
}
