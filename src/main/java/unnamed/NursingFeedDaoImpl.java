/*
 * Maps baby_nursingfeed rows to and from nursing-feed moments. The MomentTableDao base is given
 * the table, its date column and the tracker type, and it calls toMoment for each cursor row it
 * reads. Insert, update and delete each run one SQL statement through DaoQueries.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.hp.babyplus.model.Moment;
import com.hp.babyplus.model.NursingFeedMoment;
import com.hp.babyplus.model.TrackerType;

public final class NursingFeedDaoImpl extends MomentTableDao implements NursingFeedDao {
    public NursingFeedDaoImpl(RoomDatabase db) {
        super(db, "baby_nursingfeed", "startDate", TrackerType.NURSING_FEED);
    }

    @Override
    protected Moment toMoment(Cursor c) {
        long start = millis(c, "startDate");
        Long end = millisOrNull(c, "endDate");
        long left = millis(c, "leftDuration");
        long right = millis(c, "rightDuration");
        // The moment's total is the sum of both sides as read, so left 300 and right 420 give 720;
        // endDate may come back null for a feed with no end.
        return new NursingFeedMoment(DaoQueries.getLong(c, "pk"), start, end, left + right, left, right,
                DaoQueries.getString(c, "startingBreast"), DaoQueries.getString(c, "note"), DaoQueries.getInt(c, "babyid"));
    }

    @Override
    public long insert(NursingFeedEntity row) {
        // nullif turns a pk of 0, the value of a row not yet stored, into NULL instead of writing
        // key 0. The bind values must follow the column list's order.
        return DaoQueries.write(__db, "INSERT OR ABORT INTO `baby_nursingfeed` (`babyid`,`startDate`,`endDate`,`leftDuration`,`rightDuration`,`nursingSide`,`startingBreast`,`pk`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))",
                row.babyid, row.startDate, row.endDate, row.leftDuration, row.rightDuration, row.nursingSide, row.startingBreast, row.pk);
    }

    @Override
    public int update(NursingFeedEntity row) {
        return (int) DaoQueries.write(__db, "UPDATE OR REPLACE `baby_nursingfeed` SET `babyid` = ?,`startDate` = ?,`endDate` = ?,`leftDuration` = ?,`rightDuration` = ?,`nursingSide` = ?,`startingBreast` = ? WHERE `pk` = ?",
                row.babyid, row.startDate, row.endDate, row.leftDuration, row.rightDuration, row.nursingSide, row.startingBreast, row.pk);
    }

    @Override
    public void delete(NursingFeedEntity row) {
        DaoQueries.write(__db, "DELETE FROM `baby_nursingfeed` WHERE `pk` = ?", row.pk);
    }
}
