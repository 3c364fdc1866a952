package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument callback; the project's name for Kotlin's Function1.
 */
public interface ActionHandler<P> extends Function1<P, Object> {
}
