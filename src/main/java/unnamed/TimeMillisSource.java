package unnamed;

/**
 * Supplies a time value in milliseconds through getMillis.
 */
public interface TimeMillisSource extends BoxScope {
    long getMillis();
}
