/*
 * Contract for a two-step call: invoke with a continuation and parameters, then transform the
 * result.
 */
package unnamed;

public interface AsyncCallbackSource {
    Object invokeWith(kotlin.coroutines.Continuation continuation, Object params);

    Object transform(Object result);
}
