/*
 * Callbacks for a single-value subscription: on subscribe, on success with the value, and on
 * error.
 */
package unnamed;

public interface SingleObserverCallbacks {
    void onError(Throwable th);

    void onSubscribe(Disposable disposable);

    void onSuccess(Object obj);
}
