/*
 * Reads health_medlog rows as medication moments and writes MedicationEntity rows back. toMoment
 * turns the cursor's current row into a MedicationMoment. insert, update and delete each pass
 * their SQL and the row's fields to DaoQueries.write, in placeholder order.
 */
package unnamed;

import android.database.Cursor;

import java.util.Objects;

import androidx.room.RoomDatabase;

import com.hp.babyplus.model.MedicationMoment;
import com.hp.babyplus.model.Moment;
import com.hp.babyplus.model.TrackerType;

public final class MedicationDaoImpl extends MomentTableDao implements MedicationDao {
    public MedicationDaoImpl(RoomDatabase db) {
        super(db, "health_medlog", "date", TrackerType.MEDICATION);
    }

    @Override
    protected Moment toMoment(Cursor c) {
        // A NULL dose or name becomes an empty string through Objects.toString, and a NULL
        // frequency becomes 0; note and photo are passed on as DaoQueries returns them.
        return withBaby(new MedicationMoment(DaoQueries.getLong(c, "pk"), millis(c, "date"), DaoQueries.getString(c, "note"),
                Objects.toString(DaoQueries.getString(c, "dose"), ""), Objects.toString(DaoQueries.getString(c, "name"), ""), DaoQueries.getString(c, "photo"),
                c.isNull(c.getColumnIndexOrThrow("frequency")) ? 0 : DaoQueries.getInt(c, "frequency")), c);
    }

    @Override
    public long insert(MedicationEntity row) {
        // nullif(?, 0) stores NULL for pk when row.pk is 0, as in a fresh entity; any other pk is
        // inserted as given, and INSERT OR ABORT fails on a conflict.
        return DaoQueries.write(__db, "INSERT OR ABORT INTO `health_medlog` (`babyid`,`date`,`name`,`dose`,`frequency`,`photo`,`pk`) VALUES (?,?,?,?,?,?,nullif(?, 0))",
                row.babyid, row.date, row.name, row.dose, row.frequency, row.photo, row.pk);
    }

    @Override
    public int update(MedicationEntity row) {
        return (int) DaoQueries.write(__db, "UPDATE OR REPLACE `health_medlog` SET `babyid` = ?,`date` = ?,`name` = ?,`dose` = ?,`frequency` = ?,`photo` = ? WHERE `pk` = ?",
                row.babyid, row.date, row.name, row.dose, row.frequency, row.photo, row.pk);
    }

    @Override
    public void delete(MedicationEntity row) {
        DaoQueries.write(__db, "DELETE FROM `health_medlog` WHERE `pk` = ?", row.pk);
    }
}
