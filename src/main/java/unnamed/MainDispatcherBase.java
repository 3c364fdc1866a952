/*
 * Base for a coroutine main dispatcher that can supply an immediate variant. describe returns
 * "Dispatchers.Main" for the AppDispatchers scheduler itself, "Dispatchers.Main.immediate" for
 * that scheduler's immediate variant, and null otherwise.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class MainDispatcherBase extends CoroutineDispatcher {
    public abstract MainDispatcherBase getImmediate();

    public final String describe() {
        String str;
        MainDispatcherBase main = AppDispatchers.getScheduler();
        if (this == main) {
            str = "Dispatchers.Main";
        } else {
            MainDispatcherBase main2 = null;
            try {
                // A scheduler without an immediate variant throws here, which leaves main2 null so
                // the result is null.
                main2 = main.getImmediate();
            } catch (UnsupportedOperationException e) {
            }
            str = this == main2 ? "Dispatchers.Main.immediate" : null;
        }
        return str;
    }
}
