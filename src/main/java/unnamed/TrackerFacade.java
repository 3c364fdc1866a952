package unnamed;

/**
 * Static entry points that delegate to a lazily created {@link TrackerBackend}.
 */
public final class TrackerFacade {

    /**
     * Declares no methods; noOpListener is a shared instance of its empty implementation.
     */
    public interface TrackerListener {
    }

    /** No-op listener. */
    public static final class NoOpTrackerListener implements TrackerListener {
    }

    /** Backend that processes track() calls. */
    public interface TrackerBackend {
        void track(String event);
        void flush();
        boolean isEnabled();
    }

    /** Holds the active backend instance, initialized lazily. */
    public static volatile TrackerBackend backend;

    /** Returns the backend, creating the default one on first use. */
    public final TrackerBackend getBackend() {
        TrackerBackend current = backend;
        if (current == null) {
            synchronized (TrackerFacade.class) {
                current = backend;
                if (current == null) {
                    current = backend = new DefaultTrackerBackend();
                }
            }
        }
        return current;
    }

    /** Track an event. Delegates to the current backend. */
    public static final void track(String event) {
        // Every static entry point goes through INSTANCE.getBackend(), so whichever is called
        // first creates the default backend.
        INSTANCE.getBackend().track(event);
    }

    /** Flush pending events. */
    public static final void flush() {
        INSTANCE.getBackend().flush();
    }

    /** Whether tracking is currently enabled. */
    public static final boolean isEnabled() {
        return INSTANCE.getBackend().isEnabled();
    }

    // Singleton instance
    public static final TrackerFacade INSTANCE = new TrackerFacade();

    /** No-op listener instance. */
    public static final TrackerListener noOpListener = new NoOpTrackerListener();
}
