/*
 * Stores and reads diary notes in the diarynote table through Room. Writes take a LogEntry and run
 * through an insert, delete or update adapter, or through the shared delete-by-baby statement.
 * Each write runs in its own transaction on the database given to the constructor. Reads acquire a
 * pooled query, run it with DBUtil and map each cursor row into a DiaryMoment, with the stored
 * seconds turned into milliseconds. Every method first asserts that the caller is not inside a
 * suspending transaction.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.hp.babyplus.model.DiaryMoment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DiaryDaoImpl implements DiaryDao {
    /**
     * The database every adapter and statement below is created with; all transactions in this
     * class are opened and closed on it.
     */
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertionAdapter;
    public final EntityDeletionOrUpdateAdapter deletionAdapter;
    public final EntityDeletionOrUpdateAdapter updateAdapter;
    public final SharedSQLiteStatement deleteByBabyIdStatement;

    public DiaryDaoImpl(RoomDatabase database) {
        super();
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a key of 0 into NULL, so an entry whose timestamp is still 0
                // is inserted without a pk value. Any other timestamp is written as the pk, and
                // INSERT OR ABORT then fails on a duplicate pk instead of overwriting the stored
                // row.
                return "INSERT OR ABORT INTO `diarynote` (`babyid`,`date`,`note`,`photo`,`pk`) VALUES (?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement sqliteStatement, Object object) {
                this.bindValues(sqliteStatement, (LogEntry) object);
            }

            // The bind order follows the column list: quantity goes to babyid, amount to date as a
            // double, note and label as text or NULL, and timestamp to the key.
            public void bindValues(SupportSQLiteStatement sqLiteStatement, LogEntry logEntry) {
                sqLiteStatement.bindLong(1, logEntry.getQuantity());
                sqLiteStatement.bindDouble(2, logEntry.getAmount());
                if (logEntry.getNote() == null) {
                    sqLiteStatement.bindNull(3);
                } else {
                    sqLiteStatement.bindString(3, logEntry.getNote());
                }
                if (logEntry.getLabel() == null) {
                    sqLiteStatement.bindNull(4);
                } else {
                    sqLiteStatement.bindString(4, logEntry.getLabel());
                }
                sqLiteStatement.bindLong(5, logEntry.getTimestamp());
            }
        };
        // Deletes by key only: just the timestamp is bound, so the other fields of the entry
        // passed in do not affect which row goes.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `diarynote` WHERE `pk` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement sqliteStatement, Object object) {
                this.bindKey(sqliteStatement, (LogEntry) object);
            }

            public void bindKey(SupportSQLiteStatement sqLiteStatement, LogEntry logEntry) {
                sqLiteStatement.bindLong(1, logEntry.getTimestamp());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public String createQuery() {
                // OR REPLACE means that a constraint conflict caused by this update removes the
                // clashing row instead of failing the statement.
                return "UPDATE OR REPLACE `diarynote` SET `babyid` = ?,`date` = ?,`note` = ?,`photo` = ?,`pk` = ? WHERE `pk` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement sqliteStatement, Object object) {
                this.bindKey(sqliteStatement, (LogEntry) object);
            }

            public void bindKey(SupportSQLiteStatement sqLiteStatement, LogEntry logEntry) {
                sqLiteStatement.bindLong(1, logEntry.getQuantity());
                sqLiteStatement.bindDouble(2, logEntry.getAmount());
                if (logEntry.getNote() == null) {
                    sqLiteStatement.bindNull(3);
                } else {
                    sqLiteStatement.bindString(3, logEntry.getNote());
                }
                if (logEntry.getLabel() == null) {
                    sqLiteStatement.bindNull(4);
                } else {
                    sqLiteStatement.bindString(4, logEntry.getLabel());
                }
                sqLiteStatement.bindLong(5, logEntry.getTimestamp());
                // Parameter 6 is the WHERE key. Binding the same timestamp as parameter 5 keeps
                // the row's pk unchanged. An entry whose pk is not stored matches nothing, so
                // handle returns 0.
                sqLiteStatement.bindLong(6, logEntry.getTimestamp());
            }
        };
        // A single compiled statement reused by every deleteByBaby call; each acquire must be
        // paired with a release.
        this.deleteByBabyIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM diarynote where babyid = ?";
            }
        };
    }

    @Override
    public List getAll() {
        // date is stored in seconds and scaled here to milliseconds, so 90 becomes 90000. Rows
        // with the same time are ordered by the larger pk first.
        String sql = "SELECT diarynote.pk AS momentId, diarynote.date * 1000 AS startdate, diarynote.note AS name, diarynote.photo AS photo, diarynote.babyid as babyid FROM diarynote  ORDER By startdate DESC,momentId DESC";
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 0);
        this.database.assertNotSuspendingTransaction();
        // The cursor is read directly rather than copied, and no cancellation signal is passed.
        Cursor cursor = DBUtil.query(database, query, false, null);
        Cursor cursor2 = cursor;
        try {
            // Sized to the row count, so the list does not have to grow while it is filled.
            ArrayList list = new ArrayList(cursor2.getCount());
            while (cursor2.moveToNext()) {
                long momentId = cursor2.getLong(0);
                long startDate = cursor2.getLong(1);
                String name = cursor2.isNull(2) ? null : cursor2.getString(2);
                String photo = cursor2.isNull(3) ? null : cursor2.getString(3);
                // A NULL babyid is kept as a null Integer rather than read as 0.
                Integer babyId = cursor2.isNull(4) ? null : Integer.valueOf(cursor2.getInt(4));
                // Every read in this DAO passes null as the third DiaryMoment argument.
                list.add(new DiaryMoment(momentId, startDate, null, name, photo, babyId));
            }
            return list;
        } finally {
            cursor2.close();
            query.release();
        }
    }

    @Override
    public boolean exists(long l) {
        // EXISTS yields exactly one row, holding 1 or 0.
        String sql = "SELECT EXISTS (SELECT 1 FROM diarynote WHERE pk = ? LIMIT 1)";
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);
        query.bindLong(1, l);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        Cursor cursor2 = cursor;
        try {
            boolean exists = false;
            if (cursor2.moveToFirst()) {
                exists = cursor2.getInt(0) != 0;
            }
            return exists;
        } finally {
            cursor2.close();
            query.release();
        }
    }

    @Override
    public int getCount(Integer num) {
        String sql = "SELECT COUNT(pk) FROM diarynote WHERE babyid = ? ";
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);
        // A null id binds SQL NULL. Because babyid = NULL is never true, the count is 0 in that
        // case.
        if (num == null) {
            query.bindNull(1);
        } else {
            query.bindLong(1, num.intValue());
        }
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        Cursor cursor2 = cursor;
        try {
            int count = 0;
            // COUNT always returns one row; the default of 0 only covers a cursor that has none.
            if (cursor2.moveToFirst()) {
                count = cursor2.getInt(0);
            }
            return count;
        } finally {
            cursor2.close();
            query.release();
        }
    }

    @Override
    public int update(LogEntry logEntry) {
        this.database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle returns the number of rows the UPDATE changed: 1 when the pk is stored, 0
            // otherwise.
            int number = this.updateAdapter.handle(logEntry);
            // database.setTransactionSuccessful() is reached only when the adapter call returns normally; database.endTransaction() in
            // finally runs on every path.
            database.setTransactionSuccessful();
            return number;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public long insert(LogEntry logEntry) {
        this.database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // insertAndReturnId gives the rowid SQLite assigned to the inserted row, read within
            // the same transaction.
            long id = this.insertionAdapter.insertAndReturnId(logEntry);
            database.setTransactionSuccessful();
            return id;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteByBaby(int n) {
        this.database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction begins. Because the same object is
        // reused across calls, this bind replaces any babyId left from an earlier call.
        SupportSQLiteStatement statement = this.deleteByBabyIdStatement.acquire();
        statement.bindLong(1, n);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // The statement is handed back only after database.endTransaction(), so it can be reused by the
            // next call.
            this.deleteByBabyIdStatement.release(statement);
        }
    }

    @Override
    public void delete(LogEntry logEntry) {
        this.database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle's count of deleted rows is discarded, so deleting an entry that is not stored
            // raises no error.
            deletionAdapter.handle(logEntry);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public DiaryMoment getById(long l) {
        String sql = "SELECT diarynote.pk AS momentId, diarynote.date * 1000 AS startdate, diarynote.note AS name, diarynote.photo AS photo, diarynote.babyid as babyid FROM diarynote  WHERE diarynote.pk = ?";
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);
        query.bindLong(1, l);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        Cursor cursor2 = cursor;
        // Stays null when no row has this pk, and getById then returns null.
        DiaryMoment mo = null;
        try {
            if (cursor2.moveToFirst()) {
                long momentId = cursor2.getLong(0);
                long startDate = cursor2.getLong(1);
                String name = cursor2.isNull(2) ? null : cursor2.getString(2);
                String photo = cursor2.isNull(3) ? null : cursor2.getString(3);
                Integer babyId = cursor2.isNull(4) ? null : Integer.valueOf(cursor2.getInt(4));
                mo = new DiaryMoment(momentId, startDate, null, name, photo, babyId);
            }
            return mo;
        } finally {
            cursor2.close();
            query.release();
        }
    }

    @Override
    public List getForChild(int n) {
        // babyId in the WHERE clause matches the babyid column because SQLite column names ignore
        // case. The order is the same as in getAll: newest time first, then larger pk.
        String sql = "SELECT diarynote.pk AS momentId, diarynote.date * 1000 AS startdate, diarynote.note AS name, diarynote.photo AS photo, diarynote.babyid as babyid FROM diarynote  WHERE diarynote.babyId = ? ORDER By startdate DESC,momentId DESC";
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);
        query.bindLong(1, n);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        Cursor cursor2 = cursor;
        try {
            ArrayList list = new ArrayList(cursor2.getCount());
            while (cursor2.moveToNext()) {
                long momentId = cursor2.getLong(0);
                long startDate = cursor2.getLong(1);
                String name = cursor2.isNull(2) ? null : cursor2.getString(2);
                String photo = cursor2.isNull(3) ? null : cursor2.getString(3);
                Integer babyId = cursor2.isNull(4) ? null : Integer.valueOf(cursor2.getInt(4));
                list.add(new DiaryMoment(momentId, startDate, null, name, photo, babyId));
            }
            return list;
        } finally {
            cursor2.close();
            query.release();
        }
    }

    /**
     * No type converters are needed, because every column maps to a number or a String.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }
}
