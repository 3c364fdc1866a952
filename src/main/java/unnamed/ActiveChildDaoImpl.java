package unnamed;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * Runs fixed SQL against active_child through DaoQueries on the given Room database. It reads the
 * first stored babyid, writes the baby id taken from a StateCallback, and empties the table.
 */
public final class ActiveChildDaoImpl implements ActiveChildDao {
    public final RoomDatabase __db;

    public ActiveChildDaoImpl(RoomDatabase db) {
        this.__db = db;
    }

    /**
     * This DAO uses no type converters.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public int getActiveChildId() {
        // The number the query returns is narrowed to int.
        return (int) DaoQueries.number(__db, "SELECT babyid FROM active_child LIMIT 1");
    }

    @Override
    public void insert(StateCallback activeChild) {
        DaoQueries.write(__db, "INSERT OR REPLACE INTO `active_child` (`babyid`) VALUES (?)", activeChild.getBabyId());
    }

    @Override
    public void clearActiveBaby() {
        DaoQueries.write(__db, "DELETE FROM active_child");
    }
}
