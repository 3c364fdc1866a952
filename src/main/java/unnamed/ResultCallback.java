/*
 * Callback contract for an operation: start, progress, events, a byte-source result and error
 * codes, plus generic success, failure and completion callbacks.
 */
package unnamed;

public interface ResultCallback {

    void onEvent(EventData data);

    void onProgress(int progress);

    void onError(int errorType);

    void onResult(BufferedByteSource result);

    void onStart();

    void close();

    public void onSuccess(Object value);

    public void onError(Throwable error);

    public void onComplete();
}
