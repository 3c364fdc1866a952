/*
 * A Kotlin one-argument function type whose subclasses must supply handleError for a Throwable.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class ErrorConsumer implements Function1 {

    public abstract void handleError(Throwable error);
}
