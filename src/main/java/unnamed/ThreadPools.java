package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The shared background executor for the app's AsyncTasks. */
public final class ThreadPools {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private ThreadPools() {
    }

    public static ExecutorService getExecutor() {
        return EXECUTOR;
    }
}
