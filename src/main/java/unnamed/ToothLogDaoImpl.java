/*
 * Room DAO implementation that stores rows of the baby_toothlog table and reads them back as
 * ToothMoment objects. Each write runs in its own transaction through an insertion, deletion or
 * update adapter or a shared prepared statement, all built once in the constructor. Each read
 * acquires a RoomSQLiteQuery and binds its arguments. It then walks the cursor and, in finally,
 * closes the cursor and releases the query. Both list queries return startdate multiplied by 1000.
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

import com.hp.babyplus.model.ToothMoment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ToothLogDaoImpl implements ToothDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter __insertAdapterOfToothLogEntity;
    public final EntityDeletionOrUpdateAdapter __deleteAdapterOfToothLogEntity;
    public final EntityDeletionOrUpdateAdapter __updateAdapterOfToothLogEntity;
    /**
     * The two shared statements are compiled once and handed out by acquire; each call must
     * release its statement afterwards so it can be reused.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByBabyId;
    public final SharedSQLiteStatement __preparedStmtOfDeleteData;

    public ToothLogDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfToothLogEntity = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // With OR ABORT, inserting a pk that already exists fails the statement, and the
                // exception unwinds the enclosing transaction.
                return "INSERT OR ABORT INTO `baby_toothlog` (`pk`,`babyid`,`startdate`) VALUES (?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Object entity) {
                // The entity is cast without a check, so passing any other type throws
                // ClassCastException.
                l(statement, (ToothLogEntity) entity);
            }

            public void l(final SupportSQLiteStatement statement, final ToothLogEntity entity) {
                statement.bindLong(1, entity.getPk());
                statement.bindLong(2, entity.getBabyId());
                // startdate is bound as a floating-point value, while pk and babyid are bound as
                // integers.
                statement.bindDouble(3, entity.getStartDate());
            }
        };
        this.__deleteAdapterOfToothLogEntity = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public String createQuery() {
                // A row is deleted only when both pk and babyid match, so an entity with the right
                // pk but another babyid deletes nothing.
                return "DELETE FROM `baby_toothlog` WHERE `pk` = ? AND `babyid` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Object entity) {
                k(statement, (ToothLogEntity) entity);
            }

            public void k(final SupportSQLiteStatement statement, final ToothLogEntity entity) {
                statement.bindLong(1, entity.getPk());
                statement.bindLong(2, entity.getBabyId());
            }
        };
        this.__updateAdapterOfToothLogEntity = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public String createQuery() {
                // The WHERE clause uses the entity's own pk and babyid, so the SET of those two
                // columns rewrites them with the same values. In effect only startdate changes on
                // the matched row.
                return "UPDATE OR REPLACE `baby_toothlog` SET `pk` = ?,`babyid` = ?,`startdate` = ? WHERE `pk` = ? AND `babyid` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Object entity) {
                k(statement, (ToothLogEntity) entity);
            }

            public void k(final SupportSQLiteStatement statement, final ToothLogEntity entity) {
                statement.bindLong(1, entity.getPk());
                statement.bindLong(2, entity.getBabyId());
                statement.bindDouble(3, entity.getStartDate());
                // Parameters 4 and 5 repeat the key values for the WHERE clause.
                statement.bindLong(4, entity.getPk());
                statement.bindLong(5, entity.getBabyId());
            }
        };
        this.__preparedStmtOfDeleteByBabyId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // SQLite column names are case-insensitive, so babyId here matches the babyid
                // column.
                final String _query = "DELETE FROM baby_toothlog where babyId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteData = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every row in the table, whatever its babyid.
                final String _query = "Delete from baby_toothlog";
                return _query;
            }
        };
    }

    /**
     * The entity and query columns need no type converters, so the list is empty.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public long insert(final ToothLogEntity toothLogEntity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // setTransactionSuccessful comes before the return so that endTransaction commits. If
            // the insert throws, endTransaction runs without it and the work is rolled back.
            final long _result = __insertAdapterOfToothLogEntity.insertAndReturnId(toothLogEntity);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final ToothLogEntity toothLog) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns the affected row count, which is dropped here; deleting a missing row
            // does nothing and raises no error.
            __deleteAdapterOfToothLogEntity.handle(toothLog);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final ToothLogEntity toothLog) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfToothLogEntity.handle(toothLog);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteByBaby(final int babyId) {
        __db.assertNotSuspendingTransaction();
        // The statement is released in finally even when the delete throws, so the shared
        // statement is never left checked out.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByBabyId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, babyId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByBabyId.release(_stmt);
        }
    }

    @Override
    public int getCount(final Integer babyId) {
        // COUNT(pk) counts rows with a non-null pk that belong to the given baby.
        final String _sql = "SELECT COUNT(pk) FROM baby_toothlog WHERE baby_toothlog.babyid = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null babyId binds SQL NULL, and babyid = NULL is never true, so the count comes out 0.
        if (babyId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, babyId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // An aggregate query always yields one row; the else branch only guards an empty
            // cursor.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ToothMoment> getAll() {
        // startdate is scaled by 1000 in SQL and read back with getLong, so a stored 1.5 comes
        // back as 1500.
        final String _sql = "SELECT baby_toothlog.pk AS momentId, baby_toothlog.startdate * 1000 AS startdate,  baby_toothlog.babyid as babyid FROM baby_toothlog";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // The fixed indexes follow the column order of the SELECT list and must change with
            // it.
            final int _cursorIndexOfMomentId = 0;
            final int _cursorIndexOfStartdate = 1;
            final int _cursorIndexOfBabyid = 2;
            final List<ToothMoment> _result = new ArrayList<ToothMoment>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final long _tmpMomentId;
                _tmpMomentId = _cursor.getLong(_cursorIndexOfMomentId);
                final long _tmpStartdate;
                _tmpStartdate = _cursor.getLong(_cursorIndexOfStartdate);
                // This query selects no note column, so every moment built here has a null note.
                final String _tmpNote = null;
                final ToothMoment _item = new ToothMoment(_tmpMomentId, _tmpStartdate, _tmpNote);
                final Integer _tmpBabyid;
                // A NULL babyid stays null rather than becoming 0.
                if (_cursor.isNull(_cursorIndexOfBabyid)) {
                    _tmpBabyid = null;
                } else {
                    _tmpBabyid = _cursor.getInt(_cursorIndexOfBabyid);
                }
                _item.setBabyid(_tmpBabyid);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ToothMoment> getForChild(final int babyId, final int trackerType) {
        // The tracker filters sit in the ON clause of a LEFT OUTER JOIN. Because of that, every
        // tooth log of the baby is returned, with a null note when no tracker detail matches. A
        // log matched by several tracker_detail rows appears once per match.
        final String _sql = "SELECT baby_toothlog.pk AS momentId, baby_toothlog.startdate * 1000 AS startdate,  baby_toothlog.babyid as babyid, tracker_detail.trackerDescription AS note FROM baby_toothlog LEFT OUTER JOIN  tracker_detail ON baby_toothlog.pk = tracker_detail.trackerDetailId AND tracker_detail.trackerType = ? AND tracker_detail.babyId = ? WHERE baby_toothlog.babyid = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // Bind order follows the placeholders: tracker type, then babyId for the join, then babyId
        // again for the WHERE.
        _statement.bindLong(_argIndex, trackerType);
        _argIndex = 2;
        _statement.bindLong(_argIndex, babyId);
        _argIndex = 3;
        _statement.bindLong(_argIndex, babyId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfMomentId = 0;
            final int _cursorIndexOfStartdate = 1;
            final int _cursorIndexOfBabyid = 2;
            final int _cursorIndexOfNote = 3;
            final List<ToothMoment> _result = new ArrayList<ToothMoment>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final long _tmpMomentId;
                _tmpMomentId = _cursor.getLong(_cursorIndexOfMomentId);
                final long _tmpStartdate;
                _tmpStartdate = _cursor.getLong(_cursorIndexOfStartdate);
                final String _tmpNote;
                if (_cursor.isNull(_cursorIndexOfNote)) {
                    _tmpNote = null;
                } else {
                    _tmpNote = _cursor.getString(_cursorIndexOfNote);
                }
                final ToothMoment _item = new ToothMoment(_tmpMomentId, _tmpStartdate, _tmpNote);
                final Integer _tmpBabyid;
                if (_cursor.isNull(_cursorIndexOfBabyid)) {
                    _tmpBabyid = null;
                } else {
                    _tmpBabyid = _cursor.getInt(_cursorIndexOfBabyid);
                }
                _item.setBabyid(_tmpBabyid);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
