package unnamed;

import com.facebook.common.references.SharedReference;

/**
 * b always returns false.
 */
public final class NoOpReferenceListener implements rb0 {
    @Override
    public boolean b() {
        return false;
    }

    @Override
    public void a(SharedReference reference, Throwable throwable) {
        m03.g(reference, "reference");
    }
}
