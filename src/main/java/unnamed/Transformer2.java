/*
 * Runs a two-argument function action with a coroutine continuation.
 */
package unnamed;

public interface Transformer2 {

    Object transform(kotlin.jvm.functions.Function2 action, kotlin.coroutines.Continuation next);
}
