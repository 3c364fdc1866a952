package unnamed;

/**
 * The application as seen by the data layer: its injection graph and its crash reporting.
 */
public interface AppInterface extends BabyPlusGraph, CrashReporter {
}
