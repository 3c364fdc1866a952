/*
 * Sends a throwable to Firebase Crashlytics as a non-fatal report; a null argument fails the
 * Kotlin null check first.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlin.jvm.internal.Intrinsics;

public abstract class CrashlyticsKt {

    public static final void recordThrowable(Throwable t) {
        Intrinsics.checkNotNullParameter(t, "<this>");
        FirebaseCrashlytics.getInstance().recordException(t);
    }
}
