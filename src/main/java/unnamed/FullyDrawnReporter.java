/*
 * Reports the fully drawn state once. reportRunnable calls runIfIdle, which invokes
 * reportFullyDrawn only while pendingCount is zero and nothing has been reported yet.
 * markFullyDrawn then sets the flag and runs and drops the queued callbacks. Every read and write
 * of this state happens under the lock object.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import kotlin.jvm.internal.Intrinsics;

public final class FullyDrawnReporter {
    public final NoArgFunction reportFullyDrawn;
    public final Object lock = new Object();
    public final Executor executor;
    public final Runnable reportRunnable;
    public int pendingCount;
    public boolean reportPending;
    public boolean reportedFullyDrawn;
    public final List<NoArgFunction> callbacks = new ArrayList<>();

    public FullyDrawnReporter(Executor executor, NoArgFunction reportFullyDrawn) {
        Intrinsics.checkNotNullParameter(executor, "executor");
        Intrinsics.checkNotNullParameter(reportFullyDrawn, "reportFullyDrawn");
        this.executor = executor;
        this.reportFullyDrawn = reportFullyDrawn;
        // The lambda captures this instance, so the same runnable can be scheduled repeatedly;
        // each run also clears reportPending.
        this.reportRunnable = () -> runIfIdle(this);
    }

    // Reports fully drawn once no reporters are pending and nothing was reported yet.
    public static final void runIfIdle(FullyDrawnReporter this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        synchronized (this$0.lock) {
            this$0.reportPending = false;
            if (this$0.pendingCount == 0 && !this$0.reportedFullyDrawn) {
                this$0.reportFullyDrawn.invoke();
                // This call happens while the lock is already held. Java monitors are reentrant,
                // so markFullyDrawn's own synchronized block does not deadlock.
                this$0.markFullyDrawn();
            }
            UnitValue unit = UnitValue.INSTANCE;
        }
    }

    public final void markFullyDrawn() {
        synchronized (this.lock) {
            this.reportedFullyDrawn = true;
            for (NoArgFunction callback : this.callbacks) {
                // Callbacks run while the lock is held, so another thread calling isFullyDrawn
                // waits until the loop finishes.
                callback.invoke();
            }
            // Clearing the list after the loop means each callback queued so far runs only once.
            this.callbacks.clear();
            UnitValue unit = UnitValue.INSTANCE;
        }
    }

    public final boolean isFullyDrawn() {
        boolean z;
        synchronized (this.lock) {
            z = this.reportedFullyDrawn;
        }
        return z;
    }
}
