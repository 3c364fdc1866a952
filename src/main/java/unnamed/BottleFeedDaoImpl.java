/*
 * Maps baby_bottlefeed rows to bottle-feed moments and writes BottleFeedEntity rows through
 * DaoQueries. The shared query code is in MomentTableDao, which this class configures with the
 * table name, its date column and the tracker type.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.hp.babyplus.model.BottleFeedMoment;
import com.hp.babyplus.model.Moment;
import com.hp.babyplus.model.TrackerType;

public final class BottleFeedDaoImpl extends MomentTableDao implements BottleFeedDao {
    public BottleFeedDaoImpl(RoomDatabase db) {
        super(db, "baby_bottlefeed", "date", TrackerType.BOTTLE_FEED);
    }

    @Override
    protected Moment toMoment(Cursor c) {
        // Reads each column by name; isFormula is stored as an integer, so any non-zero value
        // counts as formula. The built moment is then passed, with the same cursor, to withBaby.
        return withBaby(new BottleFeedMoment(DaoQueries.getLong(c, "pk"), millis(c, "date"), DaoQueries.getDouble(c, "amountML"),
                DaoQueries.getInt(c, "isFormula") != 0, DaoQueries.getString(c, "note")), c);
    }

    @Override
    public long insert(BottleFeedEntity row) {
        // nullif(?, 0) turns a pk of 0, a row not yet stored, into NULL so that SQLite assigns the
        // key; INSERT OR ABORT fails the insert on a conflict.
        return DaoQueries.write(__db, "INSERT OR ABORT INTO `baby_bottlefeed` (`babyid`,`date`,`amountML`,`isFormula`,`pk`) VALUES (?,?,?,?,nullif(?, 0))",
                row.babyid, row.date, row.amountML, row.isFormula, row.pk);
    }

    @Override
    public int update(BottleFeedEntity row) {
        // The row is matched by pk, and the cast narrows the long that DaoQueries.write returns.
        return (int) DaoQueries.write(__db, "UPDATE OR REPLACE `baby_bottlefeed` SET `babyid` = ?,`date` = ?,`amountML` = ?,`isFormula` = ? WHERE `pk` = ?",
                row.babyid, row.date, row.amountML, row.isFormula, row.pk);
    }

    @Override
    public void delete(BottleFeedEntity row) {
        DaoQueries.write(__db, "DELETE FROM `baby_bottlefeed` WHERE `pk` = ?", row.pk);
    }
}
