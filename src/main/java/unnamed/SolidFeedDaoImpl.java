/*
 * Room access to the baby_solidfeed table through MomentTableDao, dated by its date column. A read
 * builds a SolidFeedMoment with the amount in grams, one amount per food group and the note,
 * tagged with its baby. A write binds a SolidFeedEntity's fields by position.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.hp.babyplus.model.Moment;
import com.hp.babyplus.model.SolidFeedMoment;
import com.hp.babyplus.model.TrackerType;

public final class SolidFeedDaoImpl extends MomentTableDao implements SolidFeedDao {
    public SolidFeedDaoImpl(RoomDatabase db) {
        super(db, "baby_solidfeed", "date", TrackerType.SOLID_FEED);
    }

    @Override
    protected Moment toMoment(Cursor c) {
        // Only others is checked for NULL, and then reads as 0.0; every other food-group column
        // goes straight through DaoQueries.getDouble.
        return withBaby(new SolidFeedMoment(DaoQueries.getLong(c, "pk"), millis(c, "date"), DaoQueries.getDouble(c, "amountGRAM"),
                DaoQueries.getDouble(c, "fruit"), DaoQueries.getDouble(c, "vegetable"), DaoQueries.getDouble(c, "grain"), DaoQueries.getDouble(c, "meat"),
                DaoQueries.getDouble(c, "dairy"), c.isNull(c.getColumnIndexOrThrow("others")) ? 0.0 : DaoQueries.getDouble(c, "others"), DaoQueries.getString(c, "note")), c);
    }

    @Override
    public long insert(SolidFeedEntity row) {
        // The value list must follow the column list one for one, and meat comes before grain in
        // both. A pk of 0 is written as NULL rather than as key 0.
        return DaoQueries.write(__db, "INSERT OR ABORT INTO `baby_solidfeed` (`babyid`,`date`,`amountGRAM`,`fruit`,`vegetable`,`meat`,`grain`,`dairy`,`others`,`pk`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0))",
                row.babyid, row.date, row.amountGRAM, row.fruit, row.vegetable, row.meat, row.grain, row.dairy, row.others, row.pk);
    }

    @Override
    public int update(SolidFeedEntity row) {
        // Matches on pk, so an entity whose pk names no row changes nothing.
        return (int) DaoQueries.write(__db, "UPDATE OR REPLACE `baby_solidfeed` SET `babyid` = ?,`date` = ?,`amountGRAM` = ?,`fruit` = ?,`vegetable` = ?,`meat` = ?,`grain` = ?,`dairy` = ?,`others` = ? WHERE `pk` = ?",
                row.babyid, row.date, row.amountGRAM, row.fruit, row.vegetable, row.meat, row.grain, row.dairy, row.others, row.pk);
    }

    @Override
    public void delete(SolidFeedEntity row) {
        DaoQueries.write(__db, "DELETE FROM `baby_solidfeed` WHERE `pk` = ?", row.pk);
    }
}
