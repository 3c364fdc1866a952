/*
 * Leak handler that asks for no stack traces and, on a reported leak, only null-checks the
 * reference, which throws on null.
 */
package unnamed;

import com.facebook.common.references.SharedReference;
import kotlin.jvm.internal.Intrinsics;

public final class NoOpReferenceListener implements com.facebook.common.references.CloseableReference.LeakHandler {
    @Override
    public boolean requiresStacktrace() {
        return false;
    }

    @Override
    public void reportLeak(SharedReference reference, Throwable throwable) {
        Intrinsics.checkNotNullParameter(reference, "reference");
    }
}
