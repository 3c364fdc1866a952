package unnamed;

import kotlinx.coroutines.c;

public abstract class CoroutineUtils {
    /**
     * Ties the release of the disposable to cancellation of target through a CancelDisposer
     * handler.
     */
    public static final void attachCallback(CancellableTask target, Disposable disposable) {
        target.invokeOnCancel(new CancelDisposer(disposable));
    }

    // Reuses a claimed reusable continuation when it can be reset, otherwise creates a new one
    public static final c asCancellable(TaskContinuation continuation) {
        // A continuation that is not reusable always gets a fresh wrapper.
        if (!(continuation instanceof ReusableContinuation))
            return new c(continuation, 1);
        c claimed = ((ReusableContinuation) continuation).claimReusable();
        c result = claimed != null && claimed.K() ? claimed : null;
        if (result == null)
            return new c(continuation, 2);
        return result;
    }

}
