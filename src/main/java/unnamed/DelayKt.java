/*
 * Suspends the calling coroutine for a given time and resumes it through the Delay found in its
 * context, or through a default one.
 */
package unnamed;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.Delay;

public abstract class DelayKt {

    public static final Object delay(long timeMillis, SuspendContinuation continuation) {
        // A zero or negative wait returns at once without suspending.
        if (timeMillis <= 0L) {
            return UnitValue.INSTANCE;
        }
        CancellableContinuationImpl cont = new CancellableContinuationImpl(CoroutineIntrinsics.intercepted(continuation), 1);
        cont.A();
        // Only finite delays are scheduled.
        if (timeMillis < Long.MAX_VALUE) {
            // Long.MAX_VALUE is never scheduled, so nothing here resumes the continuation.
            getDelay(cont.getContext()).scheduleResumeAfterDelay(timeMillis, cont);
        }
        Object result = cont.x();
        // A suspended result is reported to the debug probe and returned so the caller suspends;
        // any other result means the wait already ended, and Unit is returned.
        if (result == CoroutineIntrinsics.suspendedMarker()) {
            DebugProbeSupport.probeSuspended(continuation);
        }
        if (result == CoroutineIntrinsics.suspendedMarker()) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

    public static final Delay getDelay(CoroutineContext context) {
        CoroutineContext.Element element = context.get(ContinuationInterceptor.Key);
        Delay delay;
        if (element instanceof Delay) {
            delay = (Delay) element;
        } else {
            delay = null;
        }
        // An interceptor that also implements Delay supplies the timer; otherwise DefaultDelay is
        // used.
        return delay == null ? DefaultDelay.get() : delay;
    }
}
