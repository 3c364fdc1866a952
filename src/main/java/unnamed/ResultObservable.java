/*
 * Turns a stream of ApiResponse values into a stream of their bodies. Unsuccessful responses
 * become an HttpException error sent downstream instead. A terminated flag then keeps later
 * completion or error signals from reaching the observer.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;

import retrofit2.adapter.rxjava2.HttpException;
import io.reactivex.plugins.RxJavaPlugins;

public final class ResultObservable<T> extends AbstractObservable<T> {
    public final AbstractObservable<ApiResponse<T>> source;

    public ResultObservable(AbstractObservable<ApiResponse<T>> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Observer2<? super T> observer) {
        // Each subscriber gets its own ResultObserver, so the terminated flag is never shared
        // between subscriptions.
        source.subscribe(new ResultObserver<T>(observer));
    }

    public static class ResultObserver<R> implements Observer2<ApiResponse<R>> {
        public final Observer2<? super R> downstream;
        /**
         * Set once a non-successful response has been turned into an error, so later terminal
         * signals are dropped or redirected.
         */
        public boolean terminated;

        public ResultObserver(Observer2<? super R> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            downstream.onSubscribe(disposable);
        }

        @Override
        public void onNext(ApiResponse<R> response) {
            // Successful responses forward only the body; the response wrapper itself never
            // reaches downstream.
            if (response.isSuccessful()) {
                downstream.onNext(response.body());
            } else {
                // Set before calling onError so that a completion from the source arriving
                // afterwards is swallowed.
                terminated = true;
                HttpException exception = new HttpException(response);
                // If the downstream onError itself throws, both the HTTP error and the new
                // throwable go to RxJavaPlugins as one CompositeException.
                try {
                    downstream.onError(exception);
                } catch (Throwable inner) {
                    Exceptions.throwIfFatal(inner);
                    RxJavaPlugins.onError(new CompositeException(exception, inner));
                }
            }
        }

        @Override
        public void onError(Throwable throwable) {
            // An upstream error after an HTTP failure would be a second terminal event, so it goes
            // to RxJavaPlugins wrapped in an AssertionError.
            if (!terminated) {
                downstream.onError(throwable);
            } else {
                // This should never happen! onNext handles and forwards errors automatically.
                Throwable broken = new AssertionError("This should never happen! Report as a bug with the full stacktrace.");
                broken.initCause(throwable);
                RxJavaPlugins.onError(broken);
            }
        }

        @Override
        public void onComplete() {
            // Completion is dropped once an HTTP error has already ended the stream.
            if (!terminated) {
                downstream.onComplete();
            }
        }

    }
}
