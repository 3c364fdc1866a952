package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.YieldContext;
import kotlin.Unit;

/** Yields the thread of this coroutine to other coroutines of the same dispatcher. */
public abstract class YieldKt {
    /**
     * Throws first if the context's job is no longer active. Returns the suspended marker when the
     * continuation was dispatched again, and Unit.INSTANCE when it continues at once.
     */
    public static final Object yieldNow(Continuation2 continuation2) {
        CoroutineContext context = continuation2.getContext();
        JobUtils.ensureActive(context);
        Continuation2 intercepted = CoroutineIntrinsics.intercepted(continuation2);
        t81 dispatchedContinuation = intercepted instanceof t81 ? (t81) intercepted : null;
        Object unit;
        // Not a t81, so there is nothing to dispatch again, and the call returns without
        // suspending.
        if (dispatchedContinuation == null) {
            unit = Unit.INSTANCE;
        } else if (dispatchedContinuation.d.Z0(context)) {
            dispatchedContinuation.n(context, Unit.INSTANCE);
            unit = CoroutineIntrinsics.suspended();
        } else {
            YieldContext yieldContext = new YieldContext();
            CoroutineContext yieldingContext = context.plus(yieldContext);
            Unit unitValue = Unit.INSTANCE;
            dispatchedContinuation.n(yieldingContext, unitValue);
            // the flag is set when the dispatcher turned out to be unconfined
            if (yieldContext.b) {
                if (CoroutineUtils.tryYieldDispatch(dispatchedContinuation)) {
                    unit = CoroutineIntrinsics.suspended();
                } else {
                    // tryYieldDispatch returned false, so the coroutine continues in place without
                    // suspending.
                    unit = unitValue;
                }
            } else {
                unit = CoroutineIntrinsics.suspended();
            }
        }
        // The probe runs only on the suspending path, never when Unit.INSTANCE is returned directly.
        if (unit == CoroutineIntrinsics.suspended()) {
            CancellableUtils.probeSuspended(continuation2);
        }
        if (unit == CoroutineIntrinsics.suspended()) {
            return unit;
        }
        return Unit.INSTANCE;
    }
}
