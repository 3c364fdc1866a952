/*
 * Runs each baby_growth query through DaoQueries on the Room database. Cursor rows are mapped to a
 * GrowthRecord, with the date in seconds, or through that record to a GrowthMoment, with the date
 * multiplied by 1000. Updates and deletes match on pk, and the three count methods each count rows
 * where one measurement column is not null. The dated moment lookups share latest, which filters
 * one column for non-null and compares the date in milliseconds.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.hp.babyplus.database.dao.GrowthDao;
import com.hp.babyplus.model.GrowthMoment;
import com.hp.babyplus.model.TrackerType;

import java.util.Collections;
import java.util.List;

/**
 * DAO for baby_growth: one row per baby and day holding weight, height and head. Moments come back
 * with the date in milliseconds and the tracker type of the first measurement present.
 */
public final class GrowthDaoImpl extends GrowthDao {
    /**
     * Base query; each method appends its own WHERE, ORDER BY or LIMIT.
     */
    private static final String MOMENTS = "SELECT * FROM baby_growth";
    public final RoomDatabase __db;

    public GrowthDaoImpl(RoomDatabase db) {
        this.__db = db;
    }

    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    private static GrowthRecord toRecord(Cursor c) {
        // The date column is read through getDouble and then cast to long, which drops any
        // fraction.
        GrowthRecord record = new GrowthRecord(c.getInt(c.getColumnIndexOrThrow("babyid")), (long) (double) DaoQueries.getDouble(c, "date"),
                DaoQueries.getDouble(c, "weight"), DaoQueries.getDouble(c, "height"), DaoQueries.getDouble(c, "head"));
        record.setId(DaoQueries.getLong(c, "pk"));
        return record;
    }

    private static GrowthMoment toMoment(Cursor c) {
        GrowthRecord row = toRecord(c);
        // The type follows the first non-null measurement: weight, then height, otherwise head,
        // even when head is null too. A row with height 50.0 and no weight becomes GROWTH_HEIGHT.
        TrackerType type = row.weight != null ? TrackerType.GROWTH_WEIGHT
                : row.height != null ? TrackerType.GROWTH_HEIGHT : TrackerType.GROWTH_HEAD;
        // Seconds to milliseconds: a stored date of 86400 becomes 86400000.
        GrowthMoment moment = new GrowthMoment(row.date * 1000, row.weight, row.height, row.head, null, null, null, type.getTrackerType());
        moment.setMomentId(row.id);
        moment.setBabyid(row.babyId);
        if (moment != null) {
            moment.setTrackerType(type.getTrackerType());
        }
        return moment;
    }

    @Override
    public long insertMoment(GrowthRecord row) {
        // nullif(?, 0) binds an id of 0 as NULL for pk. With INSERT OR REPLACE, a row that clashes
        // on a key is replaced.
        return DaoQueries.write(__db, "INSERT OR REPLACE INTO `baby_growth` (`babyid`,`date`,`weight`,`height`,`head`,`pk`) VALUES (?,?,?,?,?,nullif(?, 0))",
                row.babyId, row.date, row.weight, row.height, row.head, row.id);
    }

    @Override
    public List<GrowthMoment> getAllMoments() {
        return DaoQueries.list(__db, GrowthDaoImpl::toMoment, MOMENTS + " ORDER BY date DESC");
    }

    @Override
    public List<GrowthMoment> getMomentsForProfile(int profileId) {
        return DaoQueries.list(__db, GrowthDaoImpl::toMoment, MOMENTS + " WHERE babyid = ? ORDER BY date DESC", profileId);
    }

    @Override
    public GrowthRecord findById(long id) {
        // Record lookups keep the date in seconds, unlike the moment queries.
        return DaoQueries.first(__db, GrowthDaoImpl::toRecord, MOMENTS + " WHERE pk = ?", id);
    }

    @Override
    public GrowthRecord findByProfileAndDateRange(int profileId, long dateStart, long dateEnd) {
        // The range is compared with the stored date directly, so it must be in the column's own
        // unit, unlike latest, which multiplies first. BETWEEN includes both ends.
        return DaoQueries.first(__db, GrowthDaoImpl::toRecord, MOMENTS + " WHERE babyid = ? AND date BETWEEN ? AND ?", profileId, dateStart, dateEnd);
    }

    @Override
    public boolean existsById(long id) {
        // EXISTS yields 1 or 0, so a non-zero result means the row is there.
        return DaoQueries.number(__db, "SELECT EXISTS (SELECT 1 FROM baby_growth WHERE pk = ?)", id) != 0;
    }

    @Override
    public void delete(GrowthRecord row) {
        DaoQueries.write(__db, "DELETE FROM `baby_growth` WHERE `pk` = ?", row.id);
    }

    @Override
    public void deleteByProfileId(int profileId) {
        DaoQueries.write(__db, "DELETE FROM baby_growth WHERE babyid = ?", profileId);
    }

    /** Days with a weight. */
    @Override
    public int countByBabyId(Integer babyId) {
        return (int) DaoQueries.number(__db, "SELECT COUNT(pk) FROM baby_growth WHERE babyid = ? AND weight IS NOT NULL", babyId);
    }

    /** Days with a height. */
    @Override
    public int countByLatestType(Integer babyId) {
        return (int) DaoQueries.number(__db, "SELECT COUNT(pk) FROM baby_growth WHERE babyid = ? AND height IS NOT NULL", babyId);
    }

    /** Days with a head size. */
    @Override
    public int countLatestMoments(Integer babyId) {
        return (int) DaoQueries.number(__db, "SELECT COUNT(pk) FROM baby_growth WHERE babyid = ? AND head IS NOT NULL", babyId);
    }

    @Override
    public int updateMeasurements(Double weight, Double height, Double head, long id) {
        // All three columns are written, so a null argument clears that measurement.
        return (int) DaoQueries.write(__db, "UPDATE baby_growth SET weight = ?, height = ?, head = ? WHERE pk = ?", weight, height, head, id);
    }

    @Override
    public int updateWeight(Double weight, long id) {
        return (int) DaoQueries.write(__db, "UPDATE baby_growth SET weight = ? WHERE pk = ?", weight, id);
    }

    @Override
    public int updateHeight(Double height, long id) {
        return (int) DaoQueries.write(__db, "UPDATE baby_growth SET height = ? WHERE pk = ?", height, id);
    }

    @Override
    public int updateHead(Double head, long id) {
        return (int) DaoQueries.write(__db, "UPDATE baby_growth SET head = ? WHERE pk = ?", head, id);
    }

    @Override
    public void notifyChanged() {
    }

    @Override
    public List<GrowthRecord> getLatestMoments(int profileId) {
        // LIMIT 1 gives a list of at most one record: the newest day.
        return DaoQueries.list(__db, GrowthDaoImpl::toRecord, MOMENTS + " WHERE babyid = ? ORDER BY date DESC LIMIT 1", profileId);
    }

    private GrowthMoment latest(String column, TrackerType type, int profileId, long dateStart, long dateEnd) {
        // The range is in milliseconds: a stored date of 86400 matches a range from 86400000 to
        // 86400000. The column name is concatenated into the SQL; only the three fixed names are
        // passed below.
        GrowthMoment moment = DaoQueries.first(__db, GrowthDaoImpl::toMoment, MOMENTS + " WHERE babyid = ? AND " + column
                + " IS NOT NULL AND date * 1000 BETWEEN ? AND ? ORDER BY date DESC", profileId, dateStart, dateEnd);
        if (moment != null) {
            // Replaces toMoment's first-non-null type with the queried column's type. Without
            // this, a row with both weight and height, found by height, would report
            // GROWTH_WEIGHT.
            moment.setTrackerType(type.getTrackerType());
        }
        return moment;
    }

    @Override
    public GrowthMoment getWeightMoment(int profileId, long dateStart, long dateEnd) {
        return latest("weight", TrackerType.GROWTH_WEIGHT, profileId, dateStart, dateEnd);
    }

    @Override
    public GrowthMoment getHeightMoment(int profileId, long dateStart, long dateEnd) {
        return latest("height", TrackerType.GROWTH_HEIGHT, profileId, dateStart, dateEnd);
    }

    @Override
    public GrowthMoment getHeadMoment(int profileId, long dateStart, long dateEnd) {
        return latest("head", TrackerType.GROWTH_HEAD, profileId, dateStart, dateEnd);
    }
}
