/*
 * A ReadResult that carries a Throwable, rejected at construction when null, and passes null up to
 * the ReadResult constructor.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class FinalExceptionState extends ReadResult {
    public final Throwable getException() {
        return this.exception;
    }

    public final Throwable exception;

    public FinalExceptionState(Throwable finalException) {
        super(null);
        Intrinsics.checkNotNullParameter(finalException, "finalException");
        this.exception = finalException;
    }
}
