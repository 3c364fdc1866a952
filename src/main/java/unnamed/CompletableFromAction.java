/*
 * Runs the wrapped action synchronously on each subscription, then reports either completion or
 * the thrown error to the observer.
 */
package unnamed;

/**
 * Completable that runs an action when subscribed.
 */
public final class CompletableFromAction extends BaseCompletable {

    public final ThrowingAction action;

    public CompletableFromAction(ThrowingAction action) {
        this.action = action;
    }

    @Override
    public void subscribeActual(CompletionObserver observer) {
        DisposableHandle d = io.reactivex.disposables.Disposables.b();
        // The handle reaches the observer before the action runs, so disposing it during the
        // action suppresses both onError and onComplete.
        observer.onSubscribe(d);
        try {
            action.run();
        } catch (Throwable th) {
            // The throwable goes through FatalErrors.throwIfFatal first and is delivered to the
            // observer only if that call returns.
            FatalErrors.throwIfFatal(th);
            if (!d.isDisposed()) {
                observer.onError(th);
            }
            return;
        }
        if (!d.isDisposed()) {
            observer.onComplete();
        }
    }
}
