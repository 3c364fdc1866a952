package unnamed;

/**
 * Logging sink that takes a tag with either a message or an exception.
 */
public interface Logger3 {
    void log(String tag, String message);

    void logException(String tag, Exception exception);
}
