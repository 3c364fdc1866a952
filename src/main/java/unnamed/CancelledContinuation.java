/*
 * Records a cancelled continuation as a completed-exceptionally result and offers a one-time
 * resumed flag.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class CancelledContinuation extends kotlinx.coroutines.CompletedExceptionally {

    public static final AtomicIntegerFieldUpdater RESUMED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(CancelledContinuation.class, "_resumed");
    // Looked up by name through RESUMED_UPDATER.
    private volatile int _resumed = 0;

    public CancelledContinuation(kotlinx.coroutines.CancellableContinuation continuation, Throwable cause, boolean handled) {
        // When no cause is given, a CancellationException naming the continuation is used instead.
        super(cause == null ? new CancellationException("Continuation " + continuation + " was cancelled normally") : cause, handled);
    }

    public final boolean markResumed() {
        // Only the first caller flips 0 to 1 and gets true; every later call gets false.
        return RESUMED_UPDATER.compareAndSet(this, 0, 1);
    }
}
