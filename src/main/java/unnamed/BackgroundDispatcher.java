/*
 * A singleton coroutine dispatcher that forwards every block to the shared DispatcherHolder
 * instance under the blocking context; the yield variant differs only in passing true as the final
 * flag.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

public final class BackgroundDispatcher extends CoroutineDispatcher
{
    public static final BackgroundDispatcher instance = new BackgroundDispatcher();

    @Override
    public void dispatch(CoroutineContext context, final Runnable block) {
        DispatcherHolder.instance.dispatchWithContext(block, DispatcherConstants.BLOCKING_CONTEXT, false);
    }

    @Override
    public void dispatchYield(CoroutineContext context, final Runnable block) {
        DispatcherHolder.instance.dispatchWithContext(block, DispatcherConstants.BLOCKING_CONTEXT, true);
    }

    @Override
    public CoroutineDispatcher limitedParallelism(int parallelism) {
        // Invalid values are rejected first; a request at or above MAX_PARALLELISM returns this
        // dispatcher unchanged, and smaller values get the superclass's limited view.
        ParallelismChecks.checkParallelism(parallelism);
        return parallelism >= DispatcherConstants.MAX_PARALLELISM ? (CoroutineDispatcher)this : super.limitedParallelism(parallelism);
    }
}
