/*
 * Wraps the future in a CancelFutureOnCancel listener and adds it to the host's cancellation
 * listeners.
 */
package unnamed;

import java.util.concurrent.Future;

public abstract class FutureBinder {
    public static final void bindFuture(CancellationHost host, Future future) {
        host.addCancellationListener(new CancelFutureOnCancel(future));
    }
}
