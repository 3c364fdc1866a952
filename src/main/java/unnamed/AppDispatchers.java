package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Unconfined;

/**
 * Holds the shared coroutine dispatchers, fixed when the class loads.
 */
public final class AppDispatchers {
    public static final AppDispatchers INSTANCE = new AppDispatchers();
    public static final CoroutineDispatcher mainDispatcher = SharedScheduler.INSTANCE;
    public static final CoroutineDispatcher unconfinedDispatcher = Unconfined.INSTANCE;
    public static final CoroutineDispatcher defaultDispatcher = BlockingTaskScheduler.INSTANCE;

    public static final CoroutineDispatcher getMainDispatcher() {
        return mainDispatcher;
    }

    public static final CoroutineDispatcher getDefaultDispatcher() {
        return defaultDispatcher;
    }

    /**
     * Comes from UiDispatcherHolder rather than any field above.
     */
    public static final UiDispatcher getScheduler() {
        return UiDispatcherHolder.dispatcher;
    }
}
