package unnamed;

/** Where the card feed writes its debug lines and the exceptions it recovers from. */
public interface CardsLogger {
    void logDebug(String tag, String message);

    void logException(Exception exception);

    /** A debug line under the name the impression code writes it. */
    default void log(String tag, String message) {
        logDebug(tag, message);
    }

    /** An exception the feed recovered from, under the name the sequence loader reports it. */
    default void report(Exception exception) {
        logException(exception);
    }
}
