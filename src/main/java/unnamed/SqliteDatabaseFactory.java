/*
 * Opens Android SQLite databases and wraps each one in SqliteAnalyticsDatabase. One method creates
 * the file if needed and turns on write-ahead logging; the other opens an existing file
 * read-write. Both require a non-null password, but neither uses it to open the database.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import kotlin.jvm.internal.Intrinsics;

public final class SqliteDatabaseFactory implements DatabaseFactory {
    @Override
    public AnalyticsDatabase openWithWriteAheadLogging(
            String databasePath, String password) {
        Intrinsics.checkNotNullParameter(databasePath, "databasePath");
        Intrinsics.checkNotNullParameter(password, "password");
        // CREATE_IF_NECESSARY creates a missing file, NO_LOCALIZED_COLLATORS skips setting up the
        // LOCALIZED collator, and ENABLE_WRITE_AHEAD_LOGGING opens the database in WAL mode.
        SQLiteDatabase database = SQLiteDatabase.openDatabase(
                databasePath,
                null,
                SQLiteDatabase.CREATE_IF_NECESSARY | SQLiteDatabase.NO_LOCALIZED_COLLATORS
                        | SQLiteDatabase.ENABLE_WRITE_AHEAD_LOGGING
        );

        if (database == null) {
            return null;
        } else {
            return new SqliteAnalyticsDatabase(database);
        }
    }

    @Override
    public AnalyticsDatabase openDatabase(
            String databasePath,
            String password
    ) {
        Intrinsics.checkNotNullParameter(databasePath, "databasePath");
        Intrinsics.checkNotNullParameter(password, "password");
        // There is no create flag, so a missing file makes SQLiteDatabase.openDatabase throw an
        // SQLiteException, not return.
        SQLiteDatabase database = SQLiteDatabase.openDatabase(
                databasePath,
                null,
                SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.NO_LOCALIZED_COLLATORS
        );

        if (database == null) {
            return null;
        } else {
            return new SqliteAnalyticsDatabase(database);
        }
    }
}
