/*
 * Implements the note DAO over a RoomDatabase by handing fixed SQL and its arguments to the
 * DaoQueries helpers. Writes go through DaoQueries.write. getAll uses DaoQueries.list to turn each
 * row of tracker_detail into a NoteEntity.
 */
package unnamed;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

public final class TrackerDetailDaoImpl implements TrackerDetailDao {
    public final RoomDatabase __db;

    public TrackerDetailDaoImpl(RoomDatabase db) {
        this.__db = db;
    }

    /**
     * This DAO needs no type converters, so the list is empty.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(NoteEntity note) {
        // INSERT OR REPLACE means a note whose key conflicts with a stored one overwrites that row
        // instead of failing.
        DaoQueries.write(__db, "INSERT OR REPLACE INTO `tracker_detail` (`trackerDetailId`,`trackerDescription`,`trackerType`,`babyId`) VALUES (?,?,?,?)",
                note.trackerDetailId, note.trackerDescription, note.trackerType, note.babyId);
    }

    @Override
    public void delete(NoteEntity note) {
        // The row is matched on id, tracker type and baby together, so it is deleted only when all
        // three agree.
        DaoQueries.write(__db, "DELETE FROM `tracker_detail` WHERE `trackerDetailId` = ? AND `trackerType` = ? AND `babyId` = ?",
                note.trackerDetailId, note.trackerType, note.babyId);
    }

    @Override
    public void deleteByBaby(int babyId) {
        DaoQueries.write(__db, "DELETE FROM tracker_detail WHERE babyId = ?", babyId);
    }

    @Override
    public List<NoteEntity> getAll() {
        // getColumnIndexOrThrow throws if a column is missing, rather than reading from index -1.
        return DaoQueries.list(__db, c -> new NoteEntity(c.getLong(c.getColumnIndexOrThrow("trackerDetailId")), DaoQueries.getString(c, "trackerDescription"),
                c.getInt(c.getColumnIndexOrThrow("trackerType")), c.getInt(c.getColumnIndexOrThrow("babyId"))), "SELECT * FROM tracker_detail");
    }
}
