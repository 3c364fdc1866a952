package unnamed;

import android.content.Context;

/**
 * The open user-database session. ApplicationUtils reloads it after a downloaded or merged
 * database has replaced the file: DatabaseManager.clearDatabase has by then closed Room and opened
 * it again from the file, so nothing else is cached here to drop.
 */
public final class DatabaseSession {
    private static final DatabaseSession INSTANCE = new DatabaseSession();
    private Context context;
    private BabyDatabaseManager databaseManager;

    private DatabaseSession() {
    }

    public static DatabaseSession getInstance() {
        return INSTANCE;
    }

    public void reload() {
    }

    /** The application opens the session once, over the user database's client. */
    public void initialize(Context context, BabyDatabaseManager databaseManager) {
        this.context = context.getApplicationContext();
        this.databaseManager = databaseManager;
    }

    /** After the content changed (a new locale), the session reads the database afresh. */
    public void reset() {
        reload();
    }
}
