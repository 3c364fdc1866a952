package unnamed;

/**
 * The name the screens and the injection graph use for DatabaseManager, the front of the user
 * database; an instance serves callers of either name.
 */
public final class BabyDataRepository extends DatabaseManager {
    public BabyDataRepository(MomentInserter dataSaving, MomentSaver dataUpdating, MomentDeleter dataDeleting,
            MomentRepository dataFetching, BabyDatabaseManager databaseClient, AppPreferences babyAppPreference) {
        super(dataSaving, dataUpdating, dataDeleting, dataFetching, databaseClient, babyAppPreference);
    }
}
