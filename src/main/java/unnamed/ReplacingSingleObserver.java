/*
 * Forwards success and error to a downstream observer while storing the subscription handle in an
 * AtomicReference shared with its creator.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class ReplacingSingleObserver implements SingleObserverCallbacks {

    public final AtomicReference disposable;
    public final SingleObserverCallbacks downstream;

    public ReplacingSingleObserver(AtomicReference disposable, SingleObserverCallbacks downstream) {
        this.disposable = disposable;
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(SubscriptionHandle d) {
        // replace swaps in the new handle without disposing the old one; if the reference is
        // already disposed, the new handle is disposed instead.
        DisposableHelper.replace(this.disposable, d);
    }

    @Override
    public void onSuccess(Object value) {
        this.downstream.onSuccess(value);
    }

    @Override
    public void onError(Throwable e) {
        this.downstream.onError(e);
    }
}
