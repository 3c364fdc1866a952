/*
 * Logging contract that takes a tag with either a text message or an exception.
 */
package unnamed;

public interface CmsLogger {
    void log(String tag, String message);

    void logException(String tag, Exception exception);
}
