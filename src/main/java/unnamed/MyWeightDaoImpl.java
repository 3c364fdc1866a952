/*
 * Implements the weight DAO over a Room database, with each method handing one SQL statement and
 * its arguments to a DaoQueries helper and reading rows through toMoment. Writes take a LatLngPair
 * whose lat (the date in seconds) is the key that update and delete match on. Reads multiply the
 * stored seconds by 1000 to compare them with millisecond bounds, and return MyWeightMoment
 * objects.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.hp.babyplus.model.MyWeightMoment;
import com.hp.babyplus.model.TrackerType;

import java.util.Collections;
import java.util.List;

public final class MyWeightDaoImpl implements MyWeightDao {
    public final RoomDatabase __db;

    public MyWeightDaoImpl(RoomDatabase db) {
        this.__db = db;
    }

    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    /** A weight entry has no id of its own; its date in milliseconds serves as the moment id. */
    private static MyWeightMoment toMoment(Cursor c) {
        // The stored date is fractional seconds, rounded to whole milliseconds, so 1.5 becomes
        // 1500.
        long millis = Math.round(c.getDouble(c.getColumnIndexOrThrow("date")) * 1000);
        return new MyWeightMoment(millis, millis, null, TrackerType.MY_WEIGHT.getTrackerType(), null, null,
                DaoQueries.getDouble(c, "weightKG"), DaoQueries.getInt(c, "babyid"));
    }

    @Override
    public long insert(LatLngPair row) {
        // On a constraint conflict, OR REPLACE removes the existing row instead of failing.
        return DaoQueries.write(__db, "INSERT OR REPLACE INTO `weight` (`date`,`weightKG`,`healthkit`,`babyid`) VALUES (?,?,?,?)",
                row.getLat(), row.getLng(), row.getStartId(), row.getEndId());
    }

    @Override
    public int update(LatLngPair row) {
        // lat is bound last because the WHERE placeholder comes after the three SET placeholders.
        return (int) DaoQueries.write(__db, "UPDATE `weight` SET `weightKG` = ?,`healthkit` = ?,`babyid` = ? WHERE `date` = ?",
                row.getLng(), row.getStartId(), row.getEndId(), row.getLat());
    }

    @Override
    public void delete(LatLngPair row) {
        DaoQueries.write(__db, "DELETE FROM `weight` WHERE `date` = ?", row.getLat());
    }

    @Override
    public void deleteByBaby(int babyId) {
        DaoQueries.write(__db, "DELETE FROM weight WHERE babyid = ?", babyId);
    }

    @Override
    public int getCount() {
        return (int) DaoQueries.number(__db, "SELECT COUNT(date) FROM weight");
    }

    @Override
    public MyWeightMoment getForDate(double date) {
        return DaoQueries.first(__db, MyWeightDaoImpl::toMoment, "SELECT * FROM weight WHERE date = ?", date);
    }

    @Override
    public List getFromDate(double date, int trackerType, long from, long to) {
        // The first bound is compared with date in seconds, while from and to are compared with
        // date * 1000; a stored 100 is tested as 100000.
        return DaoQueries.list(__db, MyWeightDaoImpl::toMoment,
                "SELECT * FROM weight WHERE date >= ? AND date * 1000 BETWEEN ? AND ? ORDER BY date DESC", date, from, to);
    }

    @Override
    public MyWeightMoment getLatest(int babyId, long from, long to) {
        // Newest first, so the first row is the latest entry in the range.
        return DaoQueries.first(__db, MyWeightDaoImpl::toMoment,
                "SELECT * FROM weight WHERE babyid = ? AND date * 1000 BETWEEN ? AND ? ORDER BY date DESC", babyId, from, to);
    }
}
