/*
 * Executor wrapper that passes tasks straight to the wrapped Executor, or appends them in order to
 * a deque while suspended.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.Executor;
import kotlin.jvm.internal.Intrinsics;

public final class SerialExecutor implements TaskRunner {

    public final Deque<Runnable> tasks;

    public final Executor executor;

    public boolean suspended;

    public SerialExecutor(Executor executor) {
        Intrinsics.checkNotNullParameter(executor, "executor");
        this.executor = executor;
        this.tasks = new ArrayDeque();
    }

    @Override
    public synchronized void removeTask(Runnable runnable) {
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        // ArrayDeque.remove drops only the first matching entry; tasks already handed to the
        // executor are unaffected.
        this.tasks.remove(runnable);
    }

    @Override
    public synchronized void execute(Runnable runnable) {
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        // Checked under the same lock as removeTask, so each call either queues the task or hands
        // it on, never both.
        if (suspended) {
            this.tasks.add(runnable);
            return;
        }

        this.executor.execute(runnable);
    }
}
