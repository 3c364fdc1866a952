/*
 * Wraps a Maybe-style source so that callbacks run at each lifecycle point: subscribe, success,
 * error, completion, disposal and after termination. Each subscriber gets its own
 * MaybeDoOnLifecycleObserver between the source and downstream. Its upstream field is both the
 * handle used to cancel and the terminated flag: it is set to DISPOSED before any terminal signal
 * goes downstream, so later signals are dropped. A throwing callback turns the event into an
 * error, except for onDispose and onAfterTerminate, whose failures go to RxJavaPlugins.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.plugins.RxJavaPlugins;

public final class MaybeDoOnLifecycle extends WrappedStreamBase {
    public final LifecycleAction onAfterTerminate;
    public final LifecycleAction onComplete;
    public final LifecycleAction onDispose;
    public final EventAction onError;
    public final EventAction onSubscribe;
    public final EventAction onSuccess;

    public MaybeDoOnLifecycle(MaybeStreamSource source, EventAction onSubscribe, EventAction onSuccess, EventAction onError,
            LifecycleAction onComplete, LifecycleAction onAfterTerminate, LifecycleAction onDispose) {
        super(source);
        this.onSubscribe = onSubscribe;
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onAfterTerminate = onAfterTerminate;
        this.onDispose = onDispose;
    }

    @Override
    public void subscribeActual(MaybeResultObserver observer) {
        source.subscribe(new MaybeDoOnLifecycleObserver(observer, this));
    }

    public static final class MaybeDoOnLifecycleObserver implements MaybeResultObserver, Disposable {
        public final MaybeResultObserver downstream;
        public final MaybeDoOnLifecycle parent;
        public Disposable upstream;

        public MaybeDoOnLifecycleObserver(MaybeResultObserver actual, MaybeDoOnLifecycle parent) {
            this.downstream = actual;
            this.parent = parent;
        }

        /**
         * This runs after downstream has terminated, so its failures can only go to RxJavaPlugins.
         */
        public void runOnAfterTerminate() {
            try {
                this.parent.onAfterTerminate.run();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxJavaPlugins.onError(e);
            }
        }

        /**
         * If the onError callback itself throws, downstream receives a CompositeException that
         * holds both the original error and the callback's error.
         */
        public void onErrorInternal(Throwable e) {
            try {
                this.parent.onError.accept(e);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                e = new CompositeException(e, ex);
            }
            this.upstream = DisposableHelper.DISPOSED;
            this.downstream.onError(e);
            runOnAfterTerminate();
        }

        @Override
        public void dispose() {
            // onDispose runs before the upstream is disposed. A failure in it is reported but does
            // not stop the disposal.
            try {
                this.parent.onDispose.run();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxJavaPlugins.onError(e);
            }
            this.upstream.dispose();
            this.upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            // After any terminal event, upstream is DISPOSED, so this also reports true at that
            // point.
            return this.upstream.isDisposed();
        }

        @Override
        public void onComplete() {
            // Skips signals that arrive after termination or disposal. A throwing onComplete
            // callback is sent on as an error, so downstream sees onError instead of onComplete.
            if (this.upstream == DisposableHelper.DISPOSED) {
                return;
            }
            try {
                this.parent.onComplete.run();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                onErrorInternal(ex);
                return;
            }
            this.upstream = DisposableHelper.DISPOSED;
            this.downstream.onComplete();
            runOnAfterTerminate();
        }

        @Override
        public void onError(Throwable e) {
            if (this.upstream == DisposableHelper.DISPOSED) {
                // The stream has already ended, so a late error goes to RxJavaPlugins instead of
                // downstream.
                RxJavaPlugins.onError(e);
            } else {
                onErrorInternal(e);
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate rejects a second subscription. If the onSubscribe callback throws, the new
            // upstream is disposed, and EmptyDisposable.error gives downstream both a disposable
            // and the error, because downstream has not been subscribed yet.
            if (DisposableHelper.validate(this.upstream, d)) {
                try {
                    this.parent.onSubscribe.accept(d);
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    d.dispose();
                    this.upstream = DisposableHelper.DISPOSED;
                    EmptyDisposable.error(ex, this.downstream);
                    return;
                }
                // Downstream receives this wrapper rather than the raw upstream, so its dispose
                // calls pass through onDispose.
                this.upstream = d;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(Object t) {
            if (this.upstream == DisposableHelper.DISPOSED) {
                return;
            }
            try {
                this.parent.onSuccess.accept(t);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                onErrorInternal(ex);
                return;
            }
            // The observer is marked terminated before downstream.onSuccess, so any re-entrant or
            // late signal is ignored; onAfterTerminate then runs last.
            this.upstream = DisposableHelper.DISPOSED;
            this.downstream.onSuccess(t);
            runOnAfterTerminate();
        }
    }
}
