/*
 * Room access for the appointments table, built on MomentTableDao. Reads turn a row into an
 * AppointmentsMoment. Writes run raw SQL through DaoQueries, with Appointment's fields bound in
 * column order.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.hp.babyplus.model.AppointmentsMoment;
import com.hp.babyplus.model.Moment;
import com.hp.babyplus.model.TrackerType;

public final class AppointmentsDaoImpl extends MomentTableDao implements AppointmentDao {
    public AppointmentsDaoImpl(RoomDatabase db) {
        super(db, "my_appointments", "date", TrackerType.APPOINTMENTS);
    }

    @Override
    protected Moment toMoment(Cursor c) {
        // Converts the stored date and reminder to milliseconds through the base helpers and
        // treats any nonzero sync as true. It also reads a note column that Appointment has no
        // field for. The moment then passes through withBaby along with the same cursor.
        return withBaby(new AppointmentsMoment(DaoQueries.getLong(c, "pk"), millis(c, "date"), DaoQueries.getString(c, "note"),
                DaoQueries.getString(c, "name"), DaoQueries.getString(c, "contact"), DaoQueries.getString(c, "location"),
                DaoQueries.getInt(c, "sync") != 0, millisOrNull(c, "reminderDate")), c);
    }

    @Override
    public long insert(Appointment row) {
        // nullif(?, 0) stores NULL when pk is 0, so SQLite picks the key and a new Appointment can
        // be inserted with pk 0. A nonzero pk that already exists makes the insert abort.
        return DaoQueries.write(__db, "INSERT OR ABORT INTO `my_appointments` (`babyid`,`date`,`name`,`visittype`,`photo`,`sync`,`location`,`contact`,`reminderDate`,`pk`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0))",
                row.babyid, row.date, row.name, row.visittype, row.photo, row.sync, row.location, row.contact, row.reminderDate, row.pk);
    }

    @Override
    public int update(Appointment row) {
        return (int) DaoQueries.write(__db, "UPDATE OR REPLACE `my_appointments` SET `babyid` = ?,`date` = ?,`name` = ?,`visittype` = ?,`photo` = ?,`sync` = ?,`location` = ?,`contact` = ?,`reminderDate` = ? WHERE `pk` = ?",
                row.babyid, row.date, row.name, row.visittype, row.photo, row.sync, row.location, row.contact, row.reminderDate, row.pk);
    }

    @Override
    public void delete(Appointment row) {
        DaoQueries.write(__db, "DELETE FROM `my_appointments` WHERE `pk` = ?", row.pk);
    }
}
