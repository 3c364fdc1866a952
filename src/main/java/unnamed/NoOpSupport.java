package unnamed;

public abstract class NoOpSupport {
    /**
     * Accepts a collector and does nothing with it; calling this has no effect.
     */
    public static final void ignore(FlowCollector2 flowCollector) {
    }
}
