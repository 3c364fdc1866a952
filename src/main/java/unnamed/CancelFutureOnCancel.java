package unnamed;

import java.util.concurrent.Future;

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
        // The shared an6.a is returned whatever the cause.
        return an6.a;
    }

    @Override
    public String toString() {
        return "CancelFutureOnCancel[" + this.future + ']';
    }
}
