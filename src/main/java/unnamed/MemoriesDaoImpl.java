/*
 * Runs the my_moments table's SQL for MemoriesDao on a Room database: insert, update and delete of
 * single moments, a delete of all moments of one baby, and reads that map rows to MemoriesMoment.
 * The constructor prepares one adapter or shared statement for each write once, and the write
 * methods reuse them. Each write runs in its own transaction. Each read acquires a
 * RoomSQLiteQuery, binds its arguments, reads the cursor by column position and releases both in a
 * finally block. Stored dates are seconds, and each read multiplies them by 1000.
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

import com.hp.babyplus.model.MemoriesMoment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MemoriesDaoImpl implements MemoriesDao {
    /**
     * Every method first calls assertNotSuspendingTransaction on this database, then runs its
     * statement.
     */
    public final RoomDatabase __db;
    public final EntityDeletionOrUpdateAdapter __deleteAdapterOfMoment;
    public final EntityInsertionAdapter __insertAdapterOfMoment;
    public final EntityDeletionOrUpdateAdapter __updateAdapterOfMoment;
    public final SharedSQLiteStatement __preparedStmtOfDeleteByBaby;

    public MemoriesDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;

        this.__insertAdapterOfMoment = new EntityInsertionAdapter<MemoriesEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                // The conflict clause makes an insert that hits an existing key replace that row
                // instead of failing.
                return "INSERT OR REPLACE INTO `my_moments` (`babyid`,`date`,`medalpk`,`photo`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, MemoriesEntity entity) {
                statement.bindLong(1, entity.getBabyId());
                statement.bindDouble(2, entity.getDate());
                statement.bindLong(3, entity.getMedalPk());
                // A null photo is written as SQL NULL, because a string bind is never given null.
                if (entity.getPhoto() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getPhoto());
                }
            }
        };
        this.__deleteAdapterOfMoment = new EntityDeletionOrUpdateAdapter<MemoriesEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                // A row is matched by the pair of medalpk and babyid, so a delete removes at most
                // the rows of that one moment and baby.
                return "DELETE FROM `my_moments` WHERE `medalpk` = ? AND `babyid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, MemoriesEntity entity) {
                statement.bindLong(1, entity.getMedalPk());
                statement.bindLong(2, entity.getBabyId());
            }
        };
        this.__updateAdapterOfMoment = new EntityDeletionOrUpdateAdapter<MemoriesEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                // Parameters 5 and 6 locate the row by the entity's own medalpk and babyid, so an
                // update rewrites the row matching the entity's key and changes no other row.
                return "UPDATE OR REPLACE `my_moments` SET `babyid` = ?,`date` = ?,`medalpk` = ?,`photo` = ? WHERE `medalpk` = ? AND `babyid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, MemoriesEntity entity) {
                statement.bindLong(1, entity.getBabyId());
                statement.bindDouble(2, entity.getDate());
                statement.bindLong(3, entity.getMedalPk());
                if (entity.getPhoto() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getPhoto());
                }
                // The key is bound a second time for the WHERE clause, after the four SET values.
                statement.bindLong(5, entity.getMedalPk());
                statement.bindLong(6, entity.getBabyId());
            }
        };
        this.__preparedStmtOfDeleteByBaby = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM my_moments where babyid = ?";
            }
        };
    }

    /**
     * The DAO needs no type converters.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public long insert(MemoriesEntity entity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns the row id of the inserted or replacing row. If the statement throws,
            // setTransactionSuccessful is skipped and the transaction is rolled back in finally.
            long rowId = this.__insertAdapterOfMoment.insertAndReturnId(entity);
            this.__db.setTransactionSuccessful();
            return rowId;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteByBaby(int babyId) {
        this.__db.assertNotSuspendingTransaction();
        // The shared statement is acquired, bound and executed, then released in finally so the
        // next call can reuse it even after a failure.
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteByBaby.acquire();
        statement.bindLong(1, babyId);
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteByBaby.release(statement);
        }
    }

    @Override
    public void delete(MemoriesEntity entity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The number of deleted rows is dropped, so deleting a moment that is not stored
            // passes silently.
            this.__deleteAdapterOfMoment.handle(entity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int update(MemoriesEntity moment) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns the number of rows changed. A moment with no matching key gives 0, not an
            // error.
            int updatedRows = this.__updateAdapterOfMoment.handle(moment);
            this.__db.setTransactionSuccessful();
            return updatedRows;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<MemoriesMoment> getForChild(int babyId) {
        // Converts date from seconds to milliseconds. For example, a stored date of 86400 comes
        // back as startdate 86400000. Rows are sorted by date in ascending order.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT my_moments.babyid as babyid, my_moments.date*1000 as startdate, my_moments.medalpk as momentId, my_moments.photo as photo from my_moments where my_moments.babyid = ? order by my_moments.date", 1);
        query.bindLong(1, babyId);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // Columns in select order: babyid, startdate, momentId, photo
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // The constructor gets momentId (column 2), startdate (column 1) and photo (column
                // 3) in that order. A null photo stays null.
                MemoriesMoment memoriesMoment = new MemoriesMoment(cursor.getLong(2), cursor.getLong(1), cursor.isNull(3) ? null : cursor.getString(3));
                // A null babyid column gives a null Integer rather than 0.
                memoriesMoment.setBabyid(cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0)));
                arrayList.add(memoriesMoment);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public List<MemoriesMoment> getAll() {
        // Has no ORDER BY, so the list holds every baby's moments in whatever order SQLite returns
        // them.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT my_moments.babyid as babyid, my_moments.date*1000 as startdate, my_moments.medalpk as momentId, my_moments.photo as photo from my_moments", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // Columns in select order: babyid, startdate, momentId, photo
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                MemoriesMoment memoriesMoment = new MemoriesMoment(cursor.getLong(2), cursor.getLong(1), cursor.isNull(3) ? null : cursor.getString(3));
                memoriesMoment.setBabyid(cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0)));
                arrayList.add(memoriesMoment);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public MemoriesMoment findMoment(int babyId, long fromDate, long toDate) {
        // The subquery finds the latest date in the inclusive seconds range for the baby, and the
        // outer query takes that date's row with the highest medalpk. For example, dates 100, 200
        // and 200 (medalpk 3 and 5) with range 0 to 300 give medalpk 5 and startdate 200000. An
        // empty range makes MAX return NULL, which matches no row.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT my_moments.medalpk AS momentId, my_moments.date * 1000 AS startdate, my_moments.photo AS photo FROM my_moments WHERE date = (SELECT MAX(date) FROM my_moments WHERE my_moments.babyId = ? AND date BETWEEN ? AND ?) AND my_moments.babyId = ? ORDER By momentId DESC LIMIT 1", 4);
        query.bindLong(1, babyId);
        query.bindLong(2, fromDate);
        query.bindLong(3, toDate);
        // The baby id is bound twice: once in the subquery and once in the outer filter.
        query.bindLong(4, babyId);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // Columns in select order: momentId, startdate, photo
            MemoriesMoment memoriesMoment = null;
            if (cursor.moveToFirst()) {
                // This query does not select babyid, so the moment returned here has no baby id
                // set.
                memoriesMoment = new MemoriesMoment(cursor.getLong(0), cursor.getLong(1), cursor.isNull(2) ? null : cursor.getString(2));
            }
            // Null when no row matched.
            return memoriesMoment;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
