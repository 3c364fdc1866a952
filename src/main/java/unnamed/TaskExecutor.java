/*
 * Exposes an Executor, a TaskDispatcher and a way to post a Runnable.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface TaskExecutor {
    Executor getExecutor();

    TaskDispatcher getDispatcher();

    void post(Runnable runnable);
}
