package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.hp.babyplus.model.DiaryMoment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the diarynote table. Reads map rows to DiaryMoment; writes take a LogEntry.
 */
public final class DiaryMomentDao2 implements DiaryMomentDao {
    public final RoomDatabase database;
    public final wl1 insertionAdapter;
    public final vl1 deletionAdapter;
    public final vl1 updateAdapter;
    public final SharedSQLiteStatement deleteByBabyIdStatement;

    public DiaryMomentDao2(RoomDatabase database) {
        super();
        this.database = database;
        this.insertionAdapter = new wl1(database) {
            @Override
            public String e() {
                // nullif turns a bound 0 into NULL, so a zero key lets SQLite assign pk. OR ABORT
                // fails the insert on a key conflict.
                return "INSERT OR ABORT INTO `diarynote` (`babyid`,`date`,`note`,`photo`,`pk`) VALUES (?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void i(g46 sqliteStatement, Object object) {
                this.bindValues(sqliteStatement, (LogEntry) object);
            }

            public void bindValues(g46 sqLiteStatement, LogEntry logEntry) {
                // Binding positions must follow the column list: babyid, date, note, photo, pk.
                sqLiteStatement.q(1, logEntry.getQuantity());
                sqLiteStatement.C(2, logEntry.getAmount());
                // A null note or photo is bound as SQL NULL.
                if (logEntry.getNote() == null) {
                    sqLiteStatement.H0(3);
                } else {
                    sqLiteStatement.n(3, logEntry.getNote());
                }
                if (logEntry.getLabel() == null) {
                    sqLiteStatement.H0(4);
                } else {
                    sqLiteStatement.n(4, logEntry.getLabel());
                }
                sqLiteStatement.q(5, logEntry.getTimestamp());
            }
        };
        this.deletionAdapter = new vl1(database) {
            @Override
            public String e() {
                return "DELETE FROM `diarynote` WHERE `pk` = ?";
            }

            @Override
            public void i(g46 sqliteStatement, Object object) {
                this.bindKey(sqliteStatement, (LogEntry) object);
            }

            public void bindKey(g46 sqLiteStatement, LogEntry logEntry) {
                // The key is bound from getTimestamp, the same value the insert writes to pk.
                sqLiteStatement.q(1, logEntry.getTimestamp());
            }
        };
        this.updateAdapter = new vl1(database) {
            @Override
            public String e() {
                // OR REPLACE deletes any other row that already holds the new pk. Positions 5 and
                // 6 are both bound from getTimestamp, so pk is set to the value it is matched on.
                return "UPDATE OR REPLACE `diarynote` SET `babyid` = ?,`date` = ?,`note` = ?,`photo` = ?,`pk` = ? WHERE `pk` = ?";
            }

            @Override
            public void i(g46 sqliteStatement, Object object) {
                this.bindKey(sqliteStatement, (LogEntry) object);
            }

            public void bindKey(g46 sqLiteStatement, LogEntry logEntry) {
                sqLiteStatement.q(1, logEntry.getQuantity());
                sqLiteStatement.C(2, logEntry.getAmount());
                if (logEntry.getNote() == null) {
                    sqLiteStatement.H0(3);
                } else {
                    sqLiteStatement.n(3, logEntry.getNote());
                }
                if (logEntry.getLabel() == null) {
                    sqLiteStatement.H0(4);
                } else {
                    sqLiteStatement.n(4, logEntry.getLabel());
                }
                sqLiteStatement.q(5, logEntry.getTimestamp());
                sqLiteStatement.q(6, logEntry.getTimestamp());
            }
        };
        this.deleteByBabyIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String e() {
                // Removes every note of one baby in a single statement.
                return "DELETE FROM diarynote where babyid = ?";
            }
        };
    }

    @Override
    public List getAll() {
        // date is stored in seconds and read as milliseconds, for example 1,700,000,000 becomes
        // 1,700,000,000,000. Rows come newest first, and rows with the same date come in
        // higher-pk-first order.
        String sql = "SELECT diarynote.pk AS momentId, diarynote.date * 1000 AS startdate, diarynote.note AS name, diarynote.photo AS photo, diarynote.babyid as babyid FROM diarynote  ORDER By startdate DESC,momentId DESC";
        vf5 query = vf5.m(sql, 0);
        this.database.d();
        Cursor cursor = ot0.b(database, query, false, null);
        Cursor cursor2 = cursor;
        try {
            // The list is presized to the row count.
            ArrayList list = new ArrayList(cursor2.getCount());
            while (cursor2.moveToNext()) {
                // The cursor indexes 0 to 4 follow the order of the SELECT columns, so reordering
                // the columns requires changing these reads.
                long momentId = cursor2.getLong(0);
                long startDate = cursor2.getLong(1);
                String name = cursor2.isNull(2) ? null : cursor2.getString(2);
                String photo = cursor2.isNull(3) ? null : cursor2.getString(3);
                Integer babyId = cursor2.isNull(4) ? null : Integer.valueOf(cursor2.getInt(4));
                // The third DiaryMoment argument is always null here.
                list.add(new DiaryMoment(momentId, startDate, null, name, photo, babyId));
            }
            return list;
        } finally {
            // Runs on every path, so the cursor is closed and the query released even if mapping
            // throws.
            cursor2.close();
            query.release();
        }
    }

    @Override
    public boolean exists(long l) {
        // Yields 1 or 0; LIMIT 1 stops at the first match.
        String sql = "SELECT EXISTS (SELECT 1 FROM diarynote WHERE pk = ? LIMIT 1)";
        vf5 query = vf5.m(sql, 1);
        query.q(1, l);
        this.database.d();
        Cursor cursor = ot0.b(database, query, false, null);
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
    public int countByType(Integer num) {
        String sql = "SELECT COUNT(pk) FROM diarynote WHERE babyid = ? ";
        vf5 query = vf5.m(sql, 1);
        if (num == null) {
            // In SQL, babyid = NULL is never true, so a null argument always counts 0.
            query.H0(1);
        } else {
            query.q(1, num.intValue());
        }
        this.database.d();
        Cursor cursor = ot0.b(database, query, false, null);
        Cursor cursor2 = cursor;
        try {
            // Stays 0 if the cursor returns no row.
            int count = 0;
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
        this.database.d();
        database.e();
        try {
            int number = this.updateAdapter.j(logEntry);
            // database.C() is reached only when the adapter call returns normally; database.k() in
            // finally runs on every path.
            database.C();
            return number;
        } finally {
            database.k();
        }
    }

    @Override
    public long insert(LogEntry logEntry) {
        this.database.d();
        database.e();
        try {
            long id = this.insertionAdapter.k(logEntry);
            database.C();
            return id;
        } finally {
            database.k();
        }
    }

    @Override
    public void deleteByType(int n) {
        this.database.d();
        g46 statement = this.deleteByBabyIdStatement.b();
        statement.q(1, n);
        database.e();
        try {
            statement.z();
            database.C();
        } finally {
            database.k();
            // The statement is handed back only after database.k(), so it can be reused by the
            // next call.
            this.deleteByBabyIdStatement.h(statement);
        }
    }

    @Override
    public void remove(LogEntry logEntry) {
        this.database.d();
        database.e();
        try {
            deletionAdapter.j(logEntry);
            database.C();
        } finally {
            database.k();
        }
    }

    @Override
    public DiaryMoment getById(long l) {
        String sql = "SELECT diarynote.pk AS momentId, diarynote.date * 1000 AS startdate, diarynote.note AS name, diarynote.photo AS photo, diarynote.babyid as babyid FROM diarynote  WHERE diarynote.pk = ?";
        vf5 query = vf5.m(sql, 1);
        query.q(1, l);
        this.database.d();
        Cursor cursor = ot0.b(database, query, false, null);
        Cursor cursor2 = cursor;
        // Stays null when no row has this pk.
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
    public List getByType(int n) {
        // SQLite column names ignore case, so babyId matches the babyid column.
        String sql = "SELECT diarynote.pk AS momentId, diarynote.date * 1000 AS startdate, diarynote.note AS name, diarynote.photo AS photo, diarynote.babyid as babyid FROM diarynote  WHERE diarynote.babyId = ? ORDER By startdate DESC,momentId DESC";
        vf5 query = vf5.m(sql, 1);
        query.q(1, n);
        this.database.d();
        Cursor cursor = ot0.b(database, query, false, null);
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

    public static List emptyList() {
        // The returned list cannot be modified.
        return Collections.emptyList();
    }
}
