package unnamed;

/**
 * Callback for errors.
 */
public interface ErrorCallback {

    /**
     * Called when an error occurs.
     *
     * @param description Description of the error
     * @param throwable Throwable for the error
     */
    void onError(String description, Throwable throwable);

    /** The name the CMS repositories report errors under. */
    default void log(String description, Throwable throwable) {
        onError(description, throwable);
    }

    /** The name the CMS card store reports errors under. */
    default void logError(String description, Throwable throwable) {
        onError(description, throwable);
    }
}
