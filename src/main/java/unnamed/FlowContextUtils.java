/*
 * Helpers for running flow collectors under a given coroutine context. createUndispatchedCollector
 * wraps a collector in UndispatchedContextCollector unless it is already a FlowCollectorAdapter or
 * PassThroughCollector. invokeWithThreadContext calls a two-argument block between
 * ThreadContextKt.c and ThreadContextKt.a, and hands the block a DelegatingContinuation built from
 * the caller's completion and the context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.internal.UndispatchedContextCollector;
import kotlinx.coroutines.internal.ThreadContextKt;

public abstract class FlowContextUtils {
    public static final FlowCollector2 createUndispatchedCollector(FlowCollector2 $this$createUndispatchedCollector, CoroutineContext context) {
        // Collectors of these two types are returned unchanged, so neither is wrapped.
        if (($this$createUndispatchedCollector instanceof FlowCollectorAdapter) || ($this$createUndispatchedCollector instanceof PassThroughCollector)) {
            return $this$createUndispatchedCollector;
        }
        return new UndispatchedContextCollector($this$createUndispatchedCollector, context);
    }

    public static final FlowCollector2 withUndispatchedContext(FlowCollector2 $this$withUndispatchedContext, CoroutineContext context) {
        return createUndispatchedCollector($this$withUndispatchedContext, context);
    }

    public static final Object invokeWithThreadContext(CoroutineContext context, Object undispatchedResult, Object countOrElement, Function2 block, Continuation2 completion) {
        Object oldState = ThreadContextKt.c(context, countOrElement);
        Object invoke;
        try {
            DelegatingContinuation wrapperCompletion = new DelegatingContinuation(completion, context);
            // The block is cast to Function2 after its arity is checked to be 2, then invoked with
            // the value and the wrapping continuation.
            invoke = ((Function2) FunctionTypeChecks.checkArity(block, 2)).invoke(undispatchedResult, wrapperCompletion);
        } finally {
            // Runs in finally, so the state from c is handed back to a even when the block throws.
            ThreadContextKt.a(context, oldState);
        }
        // When the block suspends, completion is passed to probeSuspended before the suspended
        // marker is returned.
        if (invoke == CoroutineIntrinsics.getCoroutineSuspended()) {
            CancellableUtils.probeSuspended(completion);
        }
        return invoke;
    }

    public static Object invokeWithThreadContext$default(CoroutineContext context, Object obj, Object obj2, Function2 function2, Continuation2 continuation2, int i, Object obj3) {
        // Bit 4 of the mask marks the third argument as omitted; in that case it is replaced by
        // ThreadContextKt.b(context).
        if ((i & 4) != 0) {
            obj2 = ThreadContextKt.b(context);
        }
        return invokeWithThreadContext(context, obj, obj2, function2, continuation2);
    }
}
