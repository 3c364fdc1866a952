/*
 * Reads and writes my_milestones through DaoQueries helpers, passing SQL text and bind arguments
 * in argument order instead of Room adapters. Every read maps its rows with toMoment, which turns
 * the stored seconds back into milliseconds.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.hp.babyplus.model.MilestoneMoment;
import com.hp.babyplus.model.TrackerType;

import java.util.Collections;
import java.util.List;

public final class MilestoneDaoImpl implements MilestoneDao {
    public final RoomDatabase __db;

    public MilestoneDaoImpl(RoomDatabase db) {
        this.__db = db;
    }

    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    private static MilestoneMoment toMoment(Cursor c) {
        // Columns are read by name, so SELECT * column order doesn't matter; Math.round, not
        // truncation, turns 1.0006 seconds into 1001 ms, and that value fills both the start and
        // the end date.
        long millis = Math.round(c.getDouble(c.getColumnIndexOrThrow("date")) * 1000);
        return new MilestoneMoment(DaoQueries.getString(c, "id"), DaoQueries.getString(c, "category"), millis, millis,
                DaoQueries.getInt(c, "babyId"), null, TrackerType.MILESTONE.getTrackerType(), null, null);
    }

    @Override
    public void insert(MilestoneEntity row) {
        // With OR REPLACE, inserting a row whose id already exists replaces it, so the same
        // milestone saved twice for one baby leaves one row.
        DaoQueries.write(__db, "INSERT OR REPLACE INTO `my_milestones` (`id`,`category`,`date`,`babyId`) VALUES (?,?,?,?)",
                row.id, row.category, row.date, row.babyId);
    }

    @Override
    public int update(MilestoneEntity row) {
        // id is bound last because it is the WHERE key; the long returned by DaoQueries.write is
        // cast to int.
        return (int) DaoQueries.write(__db, "UPDATE `my_milestones` SET `category` = ?,`date` = ?,`babyId` = ? WHERE `id` = ?",
                row.category, row.date, row.babyId, row.id);
    }

    @Override
    public void delete(MilestoneEntity row) {
        // Matches on id alone, which already carries the "_" and baby id suffix from the
        // Converter.
        DaoQueries.write(__db, "DELETE FROM `my_milestones` WHERE `id` = ?", row.id);
    }

    @Override
    public void deleteByBaby(int babyId) {
        DaoQueries.write(__db, "DELETE FROM my_milestones WHERE babyId = ?", babyId);
    }

    @Override
    public MilestoneMoment getMilestone(int babyId, String id) {
        // id must be the full stored id with its suffix; babyId must also match.
        return DaoQueries.first(__db, MilestoneDaoImpl::toMoment, "SELECT * FROM my_milestones WHERE babyId = ? AND id = ?", babyId, id);
    }

    @Override
    public List getAll() {
        // Newest date first, the same order getForChild uses.
        return DaoQueries.list(__db, MilestoneDaoImpl::toMoment, "SELECT * FROM my_milestones ORDER BY date DESC");
    }

    @Override
    public List getForChild(int babyId) {
        return DaoQueries.list(__db, MilestoneDaoImpl::toMoment, "SELECT * FROM my_milestones WHERE babyId = ? ORDER BY date DESC", babyId);
    }
}
