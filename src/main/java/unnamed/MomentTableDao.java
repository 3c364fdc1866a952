/*
 * Base for the tracker-table DAOs: a subclass supplies the table, its date column and tracker
 * type, and turns each cursor row into a moment in toMoment. Every list read goes through query,
 * which adds the note join, the filter and a newest-first ordering, and runs it with DaoQueries.
 * getLatest and openSession return the first row of that ordering. The static helpers let
 * subclasses turn date columns stored in seconds into milliseconds.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.hp.babyplus.model.Moment;
import com.hp.babyplus.model.TrackerType;

import java.util.Collections;
import java.util.List;

/**
 * Shared reads of the hand-written tracker DAOs: a tracker table keyed by pk with a babyid column
 * and a date in seconds. Moments come back with dates in milliseconds and with the note stored
 * for them in tracker_detail, newest first.
 */
public abstract class MomentTableDao {
    public final RoomDatabase __db;
    public final String table;
    public final String dateColumn;
    public final int trackerType;

    protected MomentTableDao(RoomDatabase db, String table, String dateColumn, TrackerType trackerType) {
        this.__db = db;
        this.table = table;
        this.dateColumn = dateColumn;
        // The integer code kept here is the note type that getAll and getAllForChild use for the
        // join.
        this.trackerType = trackerType.getTrackerType();
    }

    /** Builds the moment from one row of the table, with the joined note in column "note". */
    protected abstract Moment toMoment(Cursor cursor);

    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    private String select() {
        return "SELECT t.*, d.trackerDescription AS note FROM " + table + " t LEFT OUTER JOIN tracker_detail d"
                + " ON t.pk = d.trackerDetailId AND d.trackerType = ? AND d.babyId = t.babyid";
    }

    protected final List<Moment> query(int noteType, String where, Object... args) {
        // The note type is bound first because the join's "d.trackerType = ?" placeholder comes
        // before any placeholder in the where clause; getForChild(3, 5) binds [5, 3].
        Object[] all = new Object[args.length + 1];
        all[0] = noteType;
        System.arraycopy(args, 0, all, 1, args.length);
        return DaoQueries.list(__db, this::toMoment,
                select() + where + " ORDER BY t." + dateColumn + " DESC, t.pk DESC", all);
    }

    public boolean exists(long momentId) {
        return DaoQueries.number(__db, "SELECT EXISTS (SELECT 1 FROM " + table + " WHERE pk = ?)", momentId) != 0;
    }

    public int getCount(Integer babyId) {
        return (int) DaoQueries.number(__db, "SELECT COUNT(pk) FROM " + table + " WHERE babyid = ?", babyId);
    }

    public void deleteByBaby(int babyId) {
        DaoQueries.write(__db, "DELETE FROM " + table + " WHERE babyid = ?", babyId);
    }

    public List getAll() {
        return query(trackerType, "");
    }

    public List getAllForChild(int babyId) {
        return getForChild(babyId, trackerType);
    }

    public List getForChild(int babyId, int trackerType) {
        return query(trackerType, " WHERE t.babyid = ?", babyId);
    }

    public List getForChild(int babyId, int trackerType, long from, long to) {
        // The column holds seconds, so it is multiplied by 1000 and from and to are compared in
        // milliseconds, both ends inclusive; a date of 1000 s matches from = 1000000.
        return query(trackerType, " WHERE t.babyid = ? AND t." + dateColumn + " * 1000 BETWEEN ? AND ?", babyId, from, to);
    }

    public Moment getLatest(int babyId, int trackerType, long from, long to) {
        // The list is newest first, so the first row is the latest in the range; an empty range
        // gives null.
        List<Moment> moments = getForChild(babyId, trackerType, from, to);
        return moments.isEmpty() ? null : moments.get(0);
    }

    /** The baby's session that is still running (no end date yet), or null. */
    protected final Moment openSession(int babyId, int trackerType) {
        // A NULL or 0 end date both count as still running; if several match, the newest is taken.
        List<Moment> moments = query(trackerType, " WHERE t.babyid = ? AND (t.endDate IS NULL OR t.endDate = 0)", babyId);
        return moments.isEmpty() ? null : moments.get(0);
    }

    protected static long millis(Cursor cursor, String column) {
        Double seconds = DaoQueries.getDouble(cursor, column);
        // Rounds to the nearest millisecond: 12.3456 s gives 12346 ms. A NULL column gives 0.
        return seconds == null ? 0L : Math.round(seconds * 1000);
    }

    protected static Long millisOrNull(Cursor cursor, String column) {
        Double seconds = DaoQueries.getDouble(cursor, column);
        // Same conversion as millis, but a NULL column stays null.
        return seconds == null ? null : Math.round(seconds * 1000);
    }

    /**
     * Returns the same instance it was given, so toMoment can set the baby id in one expression.
     */
    protected static <M extends Moment> M withBaby(M moment, Cursor cursor) {
        moment.setBabyid(DaoQueries.getInt(cursor, "babyid"));
        return moment;
    }
}
