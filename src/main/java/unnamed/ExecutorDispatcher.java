/*
 * TaskRunner that hands work to an Executor given at construction, which must not be null. execute
 * passes each runnable through unchanged, so the executor decides the thread and the timing.
 */
package unnamed;

import java.util.concurrent.Executor;
import kotlin.jvm.internal.Intrinsics;

public final class ExecutorDispatcher implements TaskRunner {
    public final Executor executor;

    public ExecutorDispatcher(Executor executor) {
        if (executor == null) {
            throw new IllegalStateException("Required value was null.");
        }
        this.executor = executor;
    }

    @Override
    public void post(Runnable runnable) {
        Intrinsics.checkNotNullParameter(runnable, "runnable");
    }

    @Override
    public void execute(Runnable runnable) {
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        this.executor.execute(runnable);
    }

}
