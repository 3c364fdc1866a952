package unnamed;

/**
 * TimeUtils under the name the trackers' analytics use: a duration reported as seconds.
 */
public abstract class DurationFormatter extends TimeUtils {
    public static double format(long millis) {
        return millisToSeconds(millis);
    }
}
