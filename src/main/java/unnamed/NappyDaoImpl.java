/*
 * Room-style data access for the baby_nappy table: it writes NappyEntity rows and reads them back
 * as NappyMoment objects. The constructor builds the insert, delete and update adapters and the
 * shared delete-by-baby statement once, and each write method runs them inside its own
 * transaction. That transaction commits only when setTransactionSuccessful is reached. Each read
 * acquires a pooled RoomSQLiteQuery, binds its arguments, and closes the cursor and releases the
 * query in finally. Rows store the date in seconds, and every query that returns moments
 * multiplies it by 1000 so the moments carry milliseconds.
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

import com.hp.babyplus.model.NappyMoment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NappyDaoImpl implements NappyDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter insertionAdapter;

    public final EntityDeletionOrUpdateAdapter deletionAdapter;

    public final EntityDeletionOrUpdateAdapter updateAdapter;

    public final SharedSQLiteStatement deleteByBabyIdStatement;

    /**
     * All four statements depend on this database, so it must be the one that holds baby_nappy.
     */
    public NappyDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // nullif binds a pk of 0 as NULL, so an entity that has no key yet is not written
                // under key 0. INSERT OR ABORT makes a key clash fail the statement rather than
                // replace the stored row.
                return "INSERT OR ABORT INTO `baby_nappy` (`date`,`babyid`,`type`,`details`,`pk`) VALUES (?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                // The untyped bind casts and forwards to the typed overload, so passing anything
                // but a NappyEntity throws ClassCastException.
                this.bind(statement, (NappyEntity) entity);
            }

            public void bind(SupportSQLiteStatement statement, NappyEntity entity) {
                statement.bindDouble(1, entity.getDate());
                statement.bindLong(2, entity.getBabyid());
                // type and details may be null; they are bound as SQL NULL rather than as the
                // string "null".
                if (entity.getType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getType());
                }

                if (entity.getDetails() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getDetails());
                }

                // The fifth placeholder is the nullif argument, so a pk of 0 here yields NULL in
                // the row.
                statement.bindLong(5, entity.getPk());
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `baby_nappy` WHERE `pk` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                bind(statement, (NappyEntity) entity);
            }

            public void bind(SupportSQLiteStatement statement, NappyEntity entity) {
                statement.bindLong(1, entity.getPk());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public String createQuery() {
                // The same pk is bound both as the new value and in WHERE, so the key never
                // changes. OR REPLACE lets a constraint conflict remove the conflicting row
                // instead of failing the update.
                return "UPDATE OR REPLACE `baby_nappy` SET `date` = ?,`babyid` = ?,`type` = ?,`details` = ?,`pk` = ? WHERE `pk` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                bind(statement, (NappyEntity) entity);
            }

            public void bind(SupportSQLiteStatement statement, NappyEntity entity) {
                statement.bindDouble(1, entity.getDate());
                statement.bindLong(2, entity.getBabyid());
                if (entity.getType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getType());
                }

                if (entity.getDetails() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getDetails());
                }

                statement.bindLong(5, entity.getPk());
                // The sixth placeholder selects the row to update. An entity whose pk matches no
                // row changes nothing.
                statement.bindLong(6, entity.getPk());
            }
        };
        this.deleteByBabyIdStatement = new SharedSQLiteStatement(database) {

            @Override
            public String createQuery() {
                // deleteByBaby acquires this statement and releases it on each call.
                return "DELETE FROM baby_nappy where babyid = ?";
            }
        };
    }

    @Override
    public List getAll() {
        // Returns all babies' entries, newest first. Entries with the same date are ordered by
        // descending pk. The note stays null because this query does not read tracker_detail.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT baby_nappy.pk AS momentId, baby_nappy.date * 1000 AS startdate, baby_nappy.type AS nappyType, baby_nappy.details as details, baby_nappy.babyid as babyid FROM baby_nappy  ORDER By startdate DESC , momentId DESC", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        List result;
        try {
            result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long momentId = cursor.getLong(0);
                // getLong truncates the scaled REAL value. For example, a stored date of 1.0005
                // becomes 1000.5 and is read as 1000 ms.
                long startDate = cursor.getLong(1);
                String nappyType = cursor.isNull(2) ? null : cursor.getString(2);
                String details = cursor.isNull(3) ? null : cursor.getString(3);
                NappyMoment moment = new NappyMoment(momentId, startDate, null, nappyType, details);
                // Column 4 is babyid. A NULL there leaves the moment's babyid null rather than 0.
                moment.setBabyid(cursor.isNull(4) ? null : Integer.valueOf(cursor.getInt(4)));
                result.add(moment);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return result;
    }

    @Override
    public boolean exists(long pk) {
        // EXISTS yields 0 or 1. The moveToFirst guard makes an empty cursor read as false.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT EXISTS (SELECT 1 FROM baby_nappy WHERE pk = ? LIMIT 1)", 1);
        query.bindLong(1, pk);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            return cursor.moveToFirst() && cursor.getInt(0) != 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public int getCount(Integer babyid) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(pk) FROM baby_nappy WHERE baby_nappy.babyid = ? ", 1);
        // A null babyid binds NULL. Since "babyid = NULL" matches no row in SQL, the count is then
        // 0, not the number of rows lacking a baby.
        if (babyid == null) {
            query.bindNull(1);
        } else {
            query.bindLong(1, babyid.intValue());
        }

        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public List getAllForChild(int babyid) {
        // Only one baby's entries are returned, and babyid is not set on these moments. Entries
        // with equal dates have no defined order here, unlike in getAll.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT baby_nappy.pk AS momentId, baby_nappy.date * 1000 AS startdate, baby_nappy.type AS nappyType, baby_nappy.details as details FROM baby_nappy WHERE baby_nappy.babyid = ? ORDER BY startdate DESC", 1);
        query.bindLong(1, babyid);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        List result;
        try {
            result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long momentId = cursor.getLong(0);
                long startDate = cursor.getLong(1);
                String nappyType = cursor.isNull(2) ? null : cursor.getString(2);
                String details = cursor.isNull(3) ? null : cursor.getString(3);
                result.add(new NappyMoment(momentId, startDate, null, nappyType, details));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return result;
    }

    @Override
    public List getForChild(int babyid, int trackerType) {
        // The trackerType test sits in the ON clause, so a nappy row without a note of this type
        // is still returned, with a null note. Two tracker_detail rows with the same id and type
        // would return that nappy row twice.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT baby_nappy.pk AS momentId, baby_nappy.date * 1000 AS startdate, baby_nappy.type AS nappyType, baby_nappy.details as details, baby_nappy.babyid as babyid, tracker_detail.trackerDescription AS note FROM baby_nappy LEFT OUTER JOIN tracker_detail ON baby_nappy.pk = tracker_detail.trackerDetailId AND tracker_detail.trackerType = ? WHERE baby_nappy.babyid = ? ORDER By startdate DESC , momentId DESC", 2);
        query.bindLong(1, trackerType);
        query.bindLong(2, babyid);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        List result;
        try {
            result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long momentId = cursor.getLong(0);
                long startDate = cursor.getLong(1);
                String nappyType = cursor.isNull(2) ? null : cursor.getString(2);
                String details = cursor.isNull(3) ? null : cursor.getString(3);
                // The note is column 5 and babyid is column 4, following the SELECT order above.
                String note = cursor.isNull(5) ? null : cursor.getString(5);
                NappyMoment moment = new NappyMoment(momentId, startDate, note, nappyType, details);
                moment.setBabyid(cursor.isNull(4) ? null : Integer.valueOf(cursor.getInt(4)));
                result.add(moment);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return result;
    }

    @Override
    public NappyMoment findNappyMoment(int babyid, long from, long to) {
        // The subquery finds the latest date in the window, and the outer query takes the highest
        // pk at that date. from and to are compared with the stored date without scaling, so they
        // must use its scale. On an empty window MAX gives NULL, nothing matches, and the method
        // returns null. babyid is bound twice, once for each query level.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT baby_nappy.pk AS momentId, baby_nappy.date * 1000 AS startdate, baby_nappy.type AS nappyType, baby_nappy.details AS details FROM baby_nappy WHERE date = (SELECT MAX(date) FROM baby_nappy WHERE baby_nappy.babyId = ? AND date BETWEEN ? AND ?) AND baby_nappy.babyId = ? ORDER By momentId DESC LIMIT 1", 4);
        query.bindLong(1, babyid);
        query.bindLong(2, from);
        query.bindLong(3, to);
        query.bindLong(4, babyid);
        this.database.assertNotSuspendingTransaction();
        NappyMoment moment = null;
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            if (cursor.moveToFirst()) {
                long momentId = cursor.getLong(0);
                long startDate = cursor.getLong(1);
                String nappyType = cursor.isNull(2) ? null : cursor.getString(2);
                String details = cursor.isNull(3) ? null : cursor.getString(3);
                // The note and babyid are left unset, as in getAllForChild.
                moment = new NappyMoment(momentId, startDate, null, nappyType, details);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return moment;
    }

    @Override
    public void delete(NappyEntity entity) {
        // endTransaction without setTransactionSuccessful rolls back, so an exception in handle
        // leaves the row in place.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();

        try {
            this.deletionAdapter.handle(entity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public long insert(NappyEntity entity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();

        long id;
        try {
            // Returns the rowid that SQLite gives the new row. When pk was 0, this is the key
            // chosen by the database.
            id = this.insertionAdapter.insertAndReturnId(entity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

        return id;
    }


    @Override
    public void deleteByBaby(int babyid) {
        this.database.assertNotSuspendingTransaction();
        // The statement is bound before the transaction begins. It is released in finally, so it
        // returns to the pool even when the delete throws.
        SupportSQLiteStatement statement = this.deleteByBabyIdStatement.acquire();
        statement.bindLong(1, babyid);
        this.database.beginTransaction();

        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteByBabyIdStatement.release(statement);
        }

    }

    @Override
    public int update(NappyEntity entity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();

        int updated;
        try {
            // The result is the number of rows changed, 0 when no row has the entity's pk.
            updated = this.updateAdapter.handle(entity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

        return updated;
    }

    /**
     * This DAO uses no type converters.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }
}
