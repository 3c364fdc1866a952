/*
 * Cancellation handler that resumes its stored continuation with a successful Unit result whenever
 * it is invoked. The throwable it receives is ignored, so the suspended caller carries on normally
 * instead of seeing a failure.
 */
package unnamed;

import kotlin.Result;

public final class ResumeOnCancellation extends ThrowableHandlerNode {
    public final Continuation2 continuation;

    public ResumeOnCancellation(Continuation2 continuation2) {
        this.continuation = continuation2;
    }

    @Override
    public Object invoke(Object obj) {
        onCancellation((Throwable) obj);
        return UnitValue.INSTANCE;
    }

    @Override
    public void onCancellation(Throwable th) {
        Continuation2 continuation2 = this.continuation;
        Result.Companion companion = Result.Companion;
        UnitValue unit = UnitValue.INSTANCE;
        continuation2.resumeWith(Result.constructor_impl(unit));
    }
}
