package unnamed;

/**
 * Turns a stored elapsed time into the milliseconds a Chronometer base is offset by.
 */
public final class ElapsedTimeConverter {
    private ElapsedTimeConverter() {
    }

    /** Stored elapsed times are already milliseconds; a negative one counts as none. */
    public static long toElapsedMillis(long elapsedMillis) {
        return Math.max(0L, elapsedMillis);
    }
}
