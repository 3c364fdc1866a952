/*
 * Reports wall-clock milliseconds from System.currentTimeMillis, through a shared instance or a
 * static method.
 */
package unnamed;

public class WallClock implements com.facebook.common.time.Clock {

    public static final WallClock INSTANCE = new WallClock();

    public static WallClock getInstance() {
        return INSTANCE;
    }

    @Override
    public long now() {
        return System.currentTimeMillis();
    }

    /**
     * Gives the same value as now() without needing an instance.
     */
    public static final long nowMillis() {
        return System.currentTimeMillis();
    }

}
