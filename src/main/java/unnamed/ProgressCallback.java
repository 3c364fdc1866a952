/*
 * Listener for a task's start, progress, fractional progress and failure.
 */
package unnamed;

public interface ProgressCallback {
    void onFailure(Throwable e);

    void onFraction(float progressFraction);

    void onProgress(Object result, int completed);

    void onStart();
}
