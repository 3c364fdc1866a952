/*
 * Room migration straight from version 1 to 3 that runs no SQL, giving Room a path that keeps
 * existing tables.
 */
package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class MigrationOneToThree extends Migration {
    public MigrationOneToThree() {
        super(1, 3);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // The schema stays unchanged
    }
}
