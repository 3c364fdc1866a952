/*
 * Room access to vaccine log entries. MomentTableDao receives the table, its date column and the
 * tracker type; toMoment turns each cursor row into a VaccineMoment; and insert, update and delete
 * write VaccineRecord rows through DaoQueries.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.hp.babyplus.model.Moment;
import com.hp.babyplus.model.TrackerType;
import com.hp.babyplus.model.VaccineMoment;

public final class VaccineDaoImpl extends MomentTableDao implements VaccineDao {
    public VaccineDaoImpl(RoomDatabase db) {
        super(db, "health_vaccinelog", "date", TrackerType.VACCINE);
    }

    @Override
    protected Moment toMoment(Cursor c) {
        return withBaby(new VaccineMoment(DaoQueries.getLong(c, "pk"), millis(c, "date"), DaoQueries.getString(c, "note"),
                DaoQueries.getString(c, "name"), DaoQueries.getString(c, "photo")), c);
    }

    @Override
    public long insert(VaccineRecord row) {
        // nullif binds NULL in place of a pk of 0, the value a record has before it is stored; OR
        // ABORT makes the insert fail on a constraint conflict.
        return DaoQueries.write(__db, "INSERT OR ABORT INTO `health_vaccinelog` (`babyid`,`date`,`name`,`photo`,`pk`) VALUES (?,?,?,?,nullif(?, 0))",
                row.babyid, row.date, row.name, row.photo, row.pk);
    }

    @Override
    public int update(VaccineRecord row) {
        // With OR REPLACE, when the new values clash with another row's unique key, SQLite deletes
        // that row instead of failing the update.
        return (int) DaoQueries.write(__db, "UPDATE OR REPLACE `health_vaccinelog` SET `babyid` = ?,`date` = ?,`name` = ?,`photo` = ? WHERE `pk` = ?",
                row.babyid, row.date, row.name, row.photo, row.pk);
    }

    @Override
    public void delete(VaccineRecord row) {
        // Matches on pk alone; the other fields of row play no part.
        DaoQueries.write(__db, "DELETE FROM `health_vaccinelog` WHERE `pk` = ?", row.pk);
    }
}
