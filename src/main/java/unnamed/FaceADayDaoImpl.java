/*
 * Implements the face-a-day DAO over the faceADay table with raw SQL run through DaoQueries.
 * Writes flatten a MomentData into bind values in COLUMNS order, with the timestamp last as the
 * key. Reads turn each cursor row back into a FaceADayMoment through toMoment. Dates are stored in
 * seconds as dateTaken and come back as milliseconds.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.hp.babyplus.model.FaceADayMoment;

import java.util.Collections;
import java.util.List;

public final class FaceADayDaoImpl implements FaceADayDao {
    /**
     * Column order must stay in step with values(): the nth column takes the nth value, and one
     * extra value after these goes to pk.
     */
    private static final String COLUMNS = "`photoPath`,`leftEyeX`,`leftEyeY`,`rightEyeX`,`rightEyeY`,`hidden`,`dateTaken`,`editScale`,`editOffsetX`,`editOffsetY`,`width`,`height`,`initialLeftEyeX`,`initialLeftEyeY`,`initialRightEyeX`,`initialRightEyeY`,`babyId`";
    public final RoomDatabase __db;

    public FaceADayDaoImpl(RoomDatabase db) {
        this.__db = db;
    }

    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * When DaoQueries yields null, 0.0 is used, so a NULL eye position or size loads as zero.
     */
    private static double number(Cursor c, String column) {
        Double value = DaoQueries.getDouble(c, column);
        return value == null ? 0.0 : value;
    }

    /**
     * dateTaken in seconds is scaled to milliseconds and rounded, so 1.2345 becomes 1234.5 and
     * then 1235. hidden, width and height are truncated to int.
     */
    private static FaceADayMoment toMoment(Cursor c) {
        FaceADayMoment moment = new FaceADayMoment(DaoQueries.getString(c, "photoPath"), number(c, "leftEyeX"), number(c, "leftEyeY"),
                number(c, "rightEyeX"), number(c, "rightEyeY"), (int) number(c, "hidden"), Math.round(number(c, "dateTaken") * 1000),
                number(c, "editScale"), number(c, "editOffsetX"), number(c, "editOffsetY"), (int) number(c, "width"), (int) number(c, "height"),
                number(c, "initialLeftEyeX"), number(c, "initialLeftEyeY"), number(c, "initialRightEyeX"), number(c, "initialRightEyeY"),
                DaoQueries.getInt(c, "babyId"));
        moment.setMomentId(DaoQueries.getLong(c, "pk"));
        return moment;
    }

    /**
     * Eighteen values: the 17 columns, then timestamp, which insert binds to pk and update binds
     * to the WHERE clause.
     */
    private static Object[] values(MomentData m) {
        return new Object[]{m.photoPath, m.weight, m.height, m.headCircumference, m.chestCircumference, m.age, m.temperature, m.bmi,
                m.waist, m.hip, m.heartRate, m.steps, m.pulse, m.oxygen, m.glucose, m.pressure, m.score, m.timestamp};
    }

    @Override
    public long insert(MomentData moment) {
        // nullif turns a timestamp of 0 into NULL, so a new moment without an id is inserted with
        // a NULL pk rather than 0.
        return DaoQueries.write(__db, "INSERT OR ABORT INTO `faceADay` (" + COLUMNS + ",`pk`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))", values(moment));
    }

    @Override
    public int update(MomentData moment) {
        // All 17 columns are rewritten from the moment, and the trailing timestamp picks the row.
        return (int) DaoQueries.write(__db, "UPDATE OR REPLACE `faceADay` SET (" + COLUMNS + ") = (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?) WHERE `pk` = ?", values(moment));
    }

    @Override
    public int delete(MomentData moment) {
        return (int) DaoQueries.write(__db, "DELETE FROM `faceADay` WHERE `pk` = ?", moment.timestamp);
    }

    @Override
    public boolean exists(long momentId) {
        return DaoQueries.number(__db, "SELECT EXISTS (SELECT 1 FROM faceADay WHERE pk = ?)", momentId) != 0;
    }

    @Override
    public int getCount(int babyId) {
        return (int) DaoQueries.number(__db, "SELECT COUNT(pk) FROM faceADay WHERE babyId = ?", babyId);
    }

    @Override
    public void deleteByBaby(int babyId) {
        DaoQueries.write(__db, "DELETE FROM faceADay WHERE babyId = ?", babyId);
    }

    @Override
    public List getForChild(int babyId) {
        return DaoQueries.list(__db, FaceADayDaoImpl::toMoment, "SELECT * FROM faceADay WHERE babyId = ? ORDER BY dateTaken", babyId);
    }

    @Override
    public List getForChildLegacy(int babyId) {
        return DaoQueries.list(__db, FaceADayDaoImpl::toMoment, "SELECT * FROM faceADay ORDER BY dateTaken");
    }

    @Override
    public FaceADayMoment getBetween(double start, double end, int babyId) {
        // BETWEEN includes both ends, and the descending order makes first return the latest photo
        // in the range. The binds follow placeholder order: babyId, start, end.
        return DaoQueries.first(__db, FaceADayDaoImpl::toMoment,
                "SELECT * FROM faceADay WHERE babyId = ? AND dateTaken BETWEEN ? AND ? ORDER BY dateTaken DESC", babyId, start, end);
    }

    @Override
    public FaceADayMoment getBetweenLegacy(double start, double end) {
        return DaoQueries.first(__db, FaceADayDaoImpl::toMoment,
                "SELECT * FROM faceADay WHERE dateTaken BETWEEN ? AND ? ORDER BY dateTaken DESC", start, end);
    }

    @Override
    public FaceADayMoment findByPhoto(String photoPath) {
        return DaoQueries.first(__db, FaceADayDaoImpl::toMoment, "SELECT * FROM faceADay WHERE photoPath = ?", photoPath);
    }
}
