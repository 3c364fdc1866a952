package unnamed;

import java.util.concurrent.Future;
import kotlin.Unit;

/**
 * Cancels [future] when invoked with a non-null cause.
 */
public final class CancelFutureOnCancel extends l50 {
    public final Future future;

    public CancelFutureOnCancel(Future future) {
        this.future = future;
    }

    @Override
    public void a(Throwable throwable) {
        // A null cause leaves the future alone. Passing false lets a running task finish without
        // interruption.
        if (throwable != null) {
            future.cancel(false);
        }

    }

    @Override
    public Object invoke(Object cause) {
        this.a((Throwable) cause);
        // The shared Unit.INSTANCE is returned whatever the cause.
        return Unit.INSTANCE;
    }

    @Override
    public String toString() {
        return "CancelFutureOnCancel[" + this.future + ']';
    }
}
