package unnamed;

/**
 * A clock that provides access to the best available system
 * clock facilities for measuring elapsed (relative) time
 *
 */
public final class NanoClock extends TickSource {

    /**
     * Shared instance; the class keeps no state.
     */
    public static final NanoClock INSTANCE = new NanoClock();

    /**
     * Returns the current value of the system's high-resolution
     * time source.
     *
     * @return the value of {@link System#nanoTime()}
     */
    @Override
    public long nanoTime() {
        // Only differences between readings mean anything; the origin is arbitrary and may be
        // negative.
        return System.nanoTime();
    }

}
