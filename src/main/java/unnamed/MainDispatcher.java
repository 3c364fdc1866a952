/*
 * Base for main-thread coroutine dispatchers; subclasses supply the main dispatcher through
 * getMain. The marker constructor only delegates to the no-argument one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class MainDispatcher extends MainDispatcherBase implements kotlinx.coroutines.g {
    public MainDispatcher(DefaultConstructorMarker marker) {
        this();
    }

    public abstract MainDispatcher getMain();

    public MainDispatcher() {
    }
}
