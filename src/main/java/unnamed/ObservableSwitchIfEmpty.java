/*
 * Passes on every item of a source and, if the source completes without emitting anything,
 * continues with a fallback source instead. One observer serves both subscriptions. Its
 * SequentialDisposable is handed downstream before the source is subscribed, and each onSubscribe
 * swaps in the current upstream, so disposing downstream reaches whichever source is active.
 */
package unnamed;

import io.reactivex.internal.disposables.SequentialDisposable;

public final class ObservableSwitchIfEmpty extends UpstreamObservable {

    public final EventSource other;

    public ObservableSwitchIfEmpty(EventSource source, EventSource other) {
        super(source);
        this.other = other;
    }

    @Override
    public void subscribeActual(EventObserver observer) {
        SwitchIfEmptyObserver emptyObserver = new SwitchIfEmptyObserver(observer, this.other);
        observer.onSubscribe(emptyObserver.upstreamDisposable);
        source.subscribe(emptyObserver);
    }

    public static final class SwitchIfEmptyObserver implements EventObserver {

        public final EventObserver downstream;
        public final EventSource fallback;
        public final SequentialDisposable upstreamDisposable;
        public boolean empty;

        public SwitchIfEmptyObserver(EventObserver actual, EventSource other) {
            this.downstream = actual;
            this.fallback = other;
            this.empty = true;
            this.upstreamDisposable = new SequentialDisposable();
        }

        @Override
        public void onNext(Object t) {
            if (this.empty) {
                this.empty = false;
            }
            this.downstream.onNext(t);
        }

        @Override
        public void onError(Throwable e) {
            // Errors go straight downstream; the fallback is used only when the source completes
            // empty.
            this.downstream.onError(e);
        }

        @Override
        public void onComplete() {
            // Nothing was emitted: continue with the fallback source.
            if (this.empty) {
                // Cleared before subscribing, so an empty fallback completes downstream instead of
                // subscribing to the fallback again.
                this.empty = false;
                fallback.subscribe(this);
                return;
            }
            this.downstream.onComplete();
        }

        @Override
        public void onSubscribe(Disposable d) {
            this.upstreamDisposable.update(d);
        }
    }

}
