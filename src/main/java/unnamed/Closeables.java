/*
 * Closes a resource without hiding an earlier failure. With no original exception, a close error
 * propagates unchanged; otherwise it is attached to the original through addSuppressedIfDifferent.
 * rethrowUnchecked lets checked exceptions leave a method that declares none.
 */
package unnamed;

import java.io.Closeable;

public abstract class Closeables {
    public static final void closeSuppressed(Closeable closeable, Throwable origExc) {
        try {
            if (closeable != null) {
                if (origExc == null) {
                    closeable.close();
                } else {
                    try {
                        closeable.close();
                    } catch (Throwable th) {
                        ThrowablesKt.addSuppressedIfDifferent(origExc, th);
                    }
                }
            }
        } catch (Throwable th2) {
            throw rethrowUnchecked(th2);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
