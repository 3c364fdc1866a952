/*
 * Adapts a ResultListener4 source into an Observable. Each subscription wraps the observer and
 * hands the wrapper to the source. The wrapper passes subscription, completion and errors through
 * but does not forward item values.
 */
package unnamed;

public final class WrappingObservable extends Observable {

    public static final class WrappingObserver implements Observer2, Disposable {
        public Disposable upstream;
        public final Observer2 downstream;

        public WrappingObserver(Observer2 observer) {
            this.downstream = observer;
        }

        @Override // unnamed.Disposable
        public void dispose() {
            // Valid only after onSubscribe has stored the upstream.
            this.upstream.dispose();
        }

        @Override // unnamed.Disposable
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override // unnamed.Observer2
        public void onComplete() {
            this.downstream.onComplete();
        }

        @Override // unnamed.Observer2
        public void onError(Throwable error) {
            this.downstream.onError(error);
        }

        @Override // unnamed.Observer2
        public void onNext(Object value) {
        }

        @Override // unnamed.Observer2
        public void onSubscribe(Disposable disposable) {
            // Downstream receives this wrapper rather than the upstream, so its dispose and
            // isDisposed calls route through here.
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }

    public WrappingObservable(ResultListener4 source) {
        super(source);
    }

    @Override // unnamed.Observable
    public void subscribeActual(Observer2 observer) {
        this.source.onResult(new WrappingObserver(observer));
    }
}
