/*
 * Future that wraps a FutureTask and forwards cancel, get, completion state and run to it,
 * alongside a Handler kept in a final field.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class HandlerFuture implements RunnableFuture, ScheduledFuture {
    public int compareDelay(Delayed other) {
        // Delay ordering is not supported, so sorting these in a delay-based queue throws
        // UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @Override
    public int compareTo(Object other) {
        // An argument that is not a Delayed fails the cast with ClassCastException before the
        // unsupported call is reached.
        return compareDelay((Delayed) other);
    }

    public boolean cancel(boolean mayInterruptIfRunning) {
        return task.cancel(mayInterruptIfRunning);
    }

    public Object get() throws InterruptedException, ExecutionException {
        return task.get();
    }

    public Object get(long time, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        return task.get(time, unit);
    }

    public long getDelay(TimeUnit unit) {
        throw new UnsupportedOperationException();
    }

    public boolean isCancelled() {
        return task.isCancelled();
    }

    public boolean isDone() {
        return task.isDone();
    }

    public void run() {
        // The wrapped work runs on whichever thread calls run; get blocks until then or until
        // cancel.
        task.run();
    }

    public HandlerFuture(Handler handler, Callable callable) {
        this.handler = handler;
        task = new FutureTask(callable);
    }

    /**
     * With the runnable form, get returns the given result once the runnable completes.
     */
    public HandlerFuture(Handler handler, Runnable runnable, Object result) {
        this.handler = handler;
        task = new FutureTask(runnable, result);
    }

    public final Handler handler;
    public final FutureTask task;
}
