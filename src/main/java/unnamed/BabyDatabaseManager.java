package unnamed;

import com.hp.babyplus.database.BabyRoomDatabase;

/**
 * The user database as the repositories and the injection graph hand it on; DatabaseClient is
 * the implementation.
 */
public interface BabyDatabaseManager {
    BabyRoomDatabase getDatabase();

    AppInterface getAppInterface();

    /** Closes the database and opens it again from its file. */
    void resetDatabase();

    /** Opens the user database from its file (once, at start). */
    void buildDatabase();
}
