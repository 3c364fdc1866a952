package unnamed;

/**
 * The application as seen by the data layer (DatabaseClient, FileTasks): its crash reporting.
 */
public interface AppInterface extends CrashReporter {
}
