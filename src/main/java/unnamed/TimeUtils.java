package unnamed;

/**
 * Converts milliseconds to fractional seconds, so 1500 gives 1.5.
 */
public abstract class TimeUtils {
    public static final double millisToSeconds(long millis) {
        return millis / 1000.0d;
    }

    public static final double toSeconds(long millis) {
        return millisToSeconds(millis);
    }
}
