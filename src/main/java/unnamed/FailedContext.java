/*
 * Wraps a coroutine context and keeps a Throwable next to it in a public field. Reading the
 * failure back is up to whoever holds the wrapper.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Coroutine context that remembers a failure and delegates all context operations.
 */
public final class FailedContext implements CoroutineContext {
    public final Throwable failure;

    public final CoroutineContext delegate;

    public FailedContext(Throwable failure, CoroutineContext delegate) {
        this.failure = failure;
        this.delegate = delegate;
    }

    @Override
    public Object fold(Object initial, kotlin.jvm.functions.Function2 operation) {
        return delegate.fold(initial, operation);
    }

    @Override
    public CoroutineContext.Element get(CoroutineContext.Key key) {
        return delegate.get(key);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        return delegate.minusKey(key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return delegate.plus(context);
    }
}
