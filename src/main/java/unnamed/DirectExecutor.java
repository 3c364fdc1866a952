/*
 * Executor that runs each command synchronously on the calling thread, shared through INSTANCE.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public static final DirectExecutor INSTANCE = new DirectExecutor();

    @Override
    public void execute(final Runnable command) {
        command.run();
    }
}
