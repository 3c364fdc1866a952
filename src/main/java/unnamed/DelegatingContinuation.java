/*
 * Wraps a delegate so that resumeWith forwards straight to it, while getContext reports the
 * CoroutineContext supplied at construction rather than one taken from the delegate.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class DelegatingContinuation implements om0, un0  {
    public final om0 delegate;
    public final CoroutineContext context;

    public DelegatingContinuation(om0 delegate, CoroutineContext context) {
        this.delegate = delegate;
        this.context = context;
    }

    @Override
    public un0 getCallerFrame() {
        // The delegate is exposed as the caller frame only when it also implements un0; otherwise
        // the chain stops here with null.
        return (delegate instanceof un0) ? (un0) delegate : null;
    }

    @Override
    public CoroutineContext getContext() {
       return context;
    }

    @Override
    public void resumeWith(Object result) {
        delegate.resumeWith(result);
    }
}
