package unnamed;

import com.facebook.common.references.SharedReference;

/**
 * b always returns false.
 */
public final class NoOpReferenceListener implements com.facebook.common.references.CloseableReference.LeakHandler {
    @Override
    public boolean requiresStacktrace() {
        return false;
    }

    @Override
    public void reportLeak(SharedReference reference, Throwable throwable) {
        m03.g(reference, "reference");
    }
}
