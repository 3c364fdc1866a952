/*
 * Room access to the baby_sleep table through MomentTableDao, with startDate as its date column. A
 * read turns a cursor row into a SleepMoment tagged with its baby. A write takes a SampleRange
 * whose fields carry the columns as SleepDao maps them. A session is still running while its
 * endDate is NULL or 0.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.hp.babyplus.model.Moment;
import com.hp.babyplus.model.SleepMoment;
import com.hp.babyplus.model.TrackerType;

public final class SleepDaoImpl extends MomentTableDao implements SleepDao {
    public SleepDaoImpl(RoomDatabase db) {
        super(db, "baby_sleep", "startDate", TrackerType.SLEEPING);
    }

    @Override
    protected Moment toMoment(Cursor c) {
        return withBaby(new SleepMoment(DaoQueries.getLong(c, "pk"), millis(c, "startDate"), millisOrNull(c, "endDate"),
                millisOrNull(c, "duration"), DaoQueries.getString(c, "note")), c);
    }

    @Override
    public long insert(SampleRange row) {
        // nullif writes a pk of 0 as NULL rather than as key 0, so a new row without a key does
        // not claim key 0.
        return DaoQueries.write(__db, "INSERT OR ABORT INTO `baby_sleep` (`babyid`,`startDate`,`endDate`,`duration`,`pk`) VALUES (?,?,?,?,nullif(?, 0))",
                row.getCount(), row.getRatio(), row.getMinValue(), row.getMaxValue(), row.getTimestamp());
    }

    @Override
    public int update(SampleRange row) {
        // Matches on pk, so a SampleRange whose timestamp names no row changes nothing.
        return (int) DaoQueries.write(__db, "UPDATE OR REPLACE `baby_sleep` SET `babyid` = ?,`startDate` = ?,`endDate` = ?,`duration` = ? WHERE `pk` = ?",
                row.getCount(), row.getRatio(), row.getMinValue(), row.getMaxValue(), row.getTimestamp());
    }

    @Override
    public void delete(SampleRange row) {
        DaoQueries.write(__db, "DELETE FROM `baby_sleep` WHERE `pk` = ?", row.getTimestamp());
    }

    @Override
    public void deleteTracking(int babyId) {
        // Both NULL and 0 count as no end date yet.
        DaoQueries.write(__db, "DELETE FROM baby_sleep WHERE babyid = ? AND (endDate IS NULL OR endDate = 0)", babyId);
    }

    @Override
    public Moment getMoment(int babyId, int trackerType) {
        return openSession(babyId, trackerType);
    }
}
