/*
 * Exposes a Future as a disposable handle, so disposing it cancels the future; cancel(false) lets
 * a task that is already running finish instead of interrupting it.
 */
package unnamed;

import java.util.concurrent.Future;

public final class DisposableFutureHandle implements kotlinx.coroutines.DisposableHandle {
    public final Future<?> future;

    public DisposableFutureHandle(Future<?> future) {
        this.future = future;
    }

    @Override
    public void dispose() {
        this.future.cancel(false);
    }

    @Override
    public String toString() {
        return "DisposableFutureHandle[" + this.future + ']';
    }
}
