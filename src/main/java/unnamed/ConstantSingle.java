/*
 * A Single that, on every subscription, signals an already disposed Disposable and then hands over
 * the stored value at once on the subscribing thread, giving the same value to each subscriber.
 */
package unnamed;

import io.reactivex.disposables.Disposables;

public final class ConstantSingle extends io.reactivex.Single {
    public final Object value;

    public ConstantSingle(Object obj) {
        this.value = obj;
    }

    @Override
    public void subscribeActual(io.reactivex.SingleObserver observer) {
        observer.onSubscribe(Disposables.disposed());
        observer.onSuccess(this.value);
    }
}
