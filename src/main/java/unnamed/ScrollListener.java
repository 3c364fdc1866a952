package unnamed;

public interface ScrollListener extends BaseListener {

    MutableValue getSnapshot();

    void release();

    void startTracking();

    void stopTracking();

    /**
     * Static forwards that delegate start and stop to the BaseListener defaults for implementers.
     */
    abstract class DefaultImpls {
        public static void start(ScrollListener listener) {
            BaseListener.DefaultImpls.start(listener);
        }

        public static void stop(ScrollListener listener) {
            BaseListener.DefaultImpls.stop(listener);
        }
    }
}
