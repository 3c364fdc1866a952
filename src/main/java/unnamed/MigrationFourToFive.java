/*
 * Room migration from version 4 to 5 that runs no SQL, giving Room an upgrade path that keeps
 * existing data.
 */
package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class MigrationFourToFive extends Migration {
    public MigrationFourToFive() {
        super(4, 5);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // The schema stays unchanged
    }
}
