package unnamed;

/** Opens the analytics state database (StateV2.db). */
public interface DatabaseFactory {
    /** Opens the database, creating the file when it is missing. */
    AnalyticsDatabase openWithWriteAheadLogging(String databasePath, String password);

    /** Opens an existing database. */
    AnalyticsDatabase openDatabase(String databasePath, String password);
}
