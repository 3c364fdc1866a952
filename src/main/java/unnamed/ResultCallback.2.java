package unnamed;

/**
 * Receives the outcome of an operation: a value, a failure, or completion.
 */
public interface ResultCallback {
    public void onSuccess(Object value);

    public void onError(Throwable error);

    public void onComplete();
}
