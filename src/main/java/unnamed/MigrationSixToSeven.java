/*
 * Room migration from version 6 to 7 that adds db_device_lastupdated, keyed by device_id, with a
 * required last_updated number; IF NOT EXISTS lets it run where the table already exists.
 */
package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class MigrationSixToSeven extends Migration {
    public MigrationSixToSeven() {
        super(6, 7);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `db_device_lastupdated` (`device_id` TEXT NOT NULL PRIMARY KEY, `last_updated` REAL NOT NULL)");
    }
}
