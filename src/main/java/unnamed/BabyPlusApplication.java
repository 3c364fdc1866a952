package unnamed;

/**
 * The application as the holder of the injection graph.
 */
public interface BabyPlusApplication extends BabyPlusGraph {
    /** The graph of the current activity. */
    default AppSubComponent getGraph() {
        return getActivityComponent();
    }
}
