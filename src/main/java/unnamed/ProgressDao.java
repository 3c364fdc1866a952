package unnamed;

import android.database.Cursor;

import java.util.List;

/**
 * What MgmtDatabaseManager asks of each table DAO of the management database.
 */
public interface ProgressDao {
    /** Deletes every row; returns how many went. */
    int clear();

    long insert(Object model);

    List getAll();

    /** The row stored under the key, or null. */
    Object get(Object id);

    abstract class DefaultImpls {
        public static void closeCursor(ProgressDao dao, Cursor cursor) {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }
}
