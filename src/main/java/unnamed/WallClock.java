package unnamed;

public class WallClock implements com.facebook.common.time.Clock {

    public static final WallClock INSTANCE = new WallClock();

    public static WallClock getInstance() {
        return INSTANCE;
    }

    @Override
    public long now() {
        // Milliseconds since the epoch; may jump when the system clock is changed.
        return System.currentTimeMillis();
    }

}
