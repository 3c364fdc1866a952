package unnamed;

import android.content.Context;

/**
 * Opens the analytics database of an older install (State.db) for migration, on Android's SQLite:
 * a file that SQLite cannot read fails to open, and the migration then starts a new database.
 */
public final class DatabaseOpener {
    private final Context context;

    public DatabaseOpener(Context context) {
        this.context = context;
    }

    public AnalyticsDatabase open(String path, String password) {
        return new SqliteDatabaseFactory().openDatabase(path, password);
    }
}
