/*
 * Reads and writes the baby_crying table. It maps WeightedSample fields onto columns for insert,
 * update and delete, and turns cursor rows into CryingMoment objects.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.hp.babyplus.model.Moment;
import com.hp.babyplus.model.CryingMoment;
import com.hp.babyplus.model.TrackerType;

public final class CryingDaoImpl extends MomentTableDao implements CryingDao {
    public CryingDaoImpl(RoomDatabase db) {
        super(db, "baby_crying", "startDate", TrackerType.CRYING);
    }

    @Override
    protected Moment toMoment(Cursor c) {
        // endDate and duration are read as nullable because a running session has no end yet.
        return withBaby(new CryingMoment(DaoQueries.getLong(c, "pk"), millis(c, "startDate"), millisOrNull(c, "endDate"),
                millisOrNull(c, "duration"), DaoQueries.getString(c, "note")), c);
    }

    @Override
    public long insert(WeightedSample row) {
        // nullif(?, 0) turns a pk of 0 into NULL, so SQLite assigns a new key. For example, 42 is
        // stored as pk 42, and OR ABORT fails if that key exists.
        return DaoQueries.write(__db, "INSERT OR ABORT INTO `baby_crying` (`babyid`,`startDate`,`endDate`,`duration`,`pk`) VALUES (?,?,?,?,nullif(?, 0))",
                row.getId(), row.getWeight(), row.getMinValue(), row.getMaxValue(), row.getTimestamp());
    }

    @Override
    public int update(WeightedSample row) {
        return (int) DaoQueries.write(__db, "UPDATE OR REPLACE `baby_crying` SET `babyid` = ?,`startDate` = ?,`endDate` = ?,`duration` = ? WHERE `pk` = ?",
                row.getId(), row.getWeight(), row.getMinValue(), row.getMaxValue(), row.getTimestamp());
    }

    @Override
    public void delete(WeightedSample row) {
        DaoQueries.write(__db, "DELETE FROM `baby_crying` WHERE `pk` = ?", row.getTimestamp());
    }

    @Override
    public void deleteTracking(int babyId) {
        // A running session is one whose endDate is NULL or 0; the baby's finished sessions are
        // kept.
        DaoQueries.write(__db, "DELETE FROM baby_crying WHERE babyid = ? AND (endDate IS NULL OR endDate = 0)", babyId);
    }

    @Override
    public Moment getMoment(int babyId, int trackerType) {
        return openSession(babyId, trackerType);
    }
}
