package unnamed;

public abstract class WallClock {
    public static final long nowMillis() {
        // Wall-clock time; it jumps when the device clock is changed, so the difference between
        // two calls may not be elapsed time.
        return System.currentTimeMillis();
    }
}
