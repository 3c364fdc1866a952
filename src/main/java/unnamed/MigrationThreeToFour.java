/*
 * Room migration from version 3 to 4 that runs no SQL, letting Room pass that version without
 * touching any table.
 */
package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class MigrationThreeToFour extends Migration {
    public MigrationThreeToFour() {
        super(3, 4);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // The schema stays unchanged
    }
}
