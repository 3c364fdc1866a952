package unnamed;

import io.reactivex.disposables.Disposables;

public final class ConstantSingle extends BaseSingle {
    public final Object value;

    public ConstantSingle(Object obj) {
        this.value = obj;
    }

    @Override
    public void subscribeActual(SingleResultObserver observer) {
        // Subscribers get an already disposed handle, then the value, synchronously.
        observer.onSubscribe(Disposables.disposed());
        observer.onSuccess(this.value);
    }
}
