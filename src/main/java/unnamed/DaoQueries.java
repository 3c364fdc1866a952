package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Statement and cursor plumbing shared by the hand-written DAOs of BabyRoomDatabase. Every value
 * is bound as a parameter; writes run in a Room transaction like the adapters do.
 */
public final class DaoQueries {
    public interface Row<T> {
        T map(Cursor cursor);
    }

    private DaoQueries() {
    }

    public static RoomSQLiteQuery query(String sql, Object... args) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, args.length);
        SimpleSQLiteQuery.bind(query, args);
        return query;
    }

    public static <T> List<T> list(RoomDatabase db, Row<T> row, String sql, Object... args) {
        RoomSQLiteQuery query = query(sql, args);
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            List<T> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(row.map(cursor));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /** The first row, or null when the query returns none. */
    public static <T> T first(RoomDatabase db, Row<T> row, String sql, Object... args) {
        List<T> rows = list(db, row, sql, args);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The first column of the first row as a long, 0 when there is no row or it is NULL. */
    public static long number(RoomDatabase db, String sql, Object... args) {
        Long value = first(db, c -> c.isNull(0) ? null : c.getLong(0), sql, args);
        return value == null ? 0L : value;
    }

    /** Runs an INSERT and returns the new row id, or an UPDATE/DELETE and returns the rows changed. */
    public static long write(RoomDatabase db, String sql, Object... args) {
        db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = db.compileStatement(sql);
        SimpleSQLiteQuery.bind(statement, args);
        db.beginTransaction();
        try {
            long result = sql.startsWith("INSERT") ? statement.executeInsert() : statement.executeUpdateDelete();
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
            try {
                statement.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static Integer getInt(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : cursor.getInt(index);
    }

    public static Long getLong(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : cursor.getLong(index);
    }

    public static Double getDouble(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : cursor.getDouble(index);
    }

    public static String getString(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    public static byte[] getBlob(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : cursor.getBlob(index);
    }

    /** Seconds as stored in the date columns, from epoch milliseconds. */
    public static double seconds(long millis) {
        return millis / 1000.0;
    }

    public static Integer flag(Boolean value) {
        return value == null ? null : (value ? 1 : 0);
    }
}
