/*
 * Keeps the app's coroutine dispatchers in static fields so callers pick a pool by getter. By the
 * code, the field named for the main thread holds the Default pool, the field named default holds
 * the IO pool, and background() returns that same IO pool.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.Unconfined;

public final class AppDispatchers {
    public static final AppDispatchers INSTANCE = new AppDispatchers();
    public static final CoroutineDispatcher mainDispatcher = Dispatchers.getDefault();
    public static final CoroutineDispatcher unconfinedDispatcher = Unconfined.INSTANCE;
    public static final CoroutineDispatcher defaultDispatcher = Dispatchers.getIO();

    public static final CoroutineDispatcher getMainDispatcher() {
        return mainDispatcher;
    }

    public static final CoroutineDispatcher getDefaultDispatcher() {
        return defaultDispatcher;
    }

    /**
     * Looks up the main-thread dispatcher on every call instead of caching it in a field.
     */
    public static final MainCoroutineDispatcher getScheduler() {
        return Dispatchers.getMain();
    }

    /** Where background work (the database merge) runs. */
    public static final CoroutineDispatcher background() {
        return defaultDispatcher;
    }
}
