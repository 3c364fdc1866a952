/*
 * Keeps face-a-day playback settings, one row per baby, in the faceADayGlobal table through Room.
 * Writes go through an insert adapter, an update adapter and a shared delete statement, each run
 * in its own transaction. Reads compile a pooled query, map the first cursor row and return null
 * when there is none. MeasureSpec's getters fill the columns in this order: width→version,
 * height→blendingEnabled, minWidth→looped, minHeight→textShown, ratio→playSpeed and index→babyId.
 * getChildSettings rebuilds a MeasureSpec with its constructor arguments in that same column
 * order.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class FaceADayGlobalDaoImpl implements FaceADayGlobalDao {
    /**
     * The one database every adapter, statement and query in this class is built on and runs
     * against.
     */
    public final RoomDatabase __db;

    /**
     * Built once in the constructor and reused for every insert. It compiles its SQL on first use.
     */
    public final EntityInsertionAdapter<MeasureSpec> __insertAdapterOfFaceADayGlobal;

    public final EntityDeletionOrUpdateAdapter<MeasureSpec> __updateAdapterOfFaceADayGlobal;

    public final SharedSQLiteStatement __preparedStmtOfSetCurrentIndex;

    /**
     * Only builds the adapters and the shared statement here. Nothing touches the database until a
     * method runs.
     */
    public FaceADayGlobalDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfFaceADayGlobal = new EntityInsertionAdapter<MeasureSpec>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict fail the statement with an exception. The
                // surrounding transaction in insert is then ended without success, so nothing is
                // written.
                return "INSERT OR ABORT INTO `faceADayGlobal` (`version`,`blendingEnabled`,`looped`,`textShown`,`playSpeed`,`babyId`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final MeasureSpec entity) {
                // Each nullable Integer becomes SQL NULL rather than being unboxed. For example, a
                // null getMinWidth stores NULL in textShown instead of throwing.
                if (entity.getWidth() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getWidth());
                }
                if (entity.getHeight() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.getHeight());
                }
                if (entity.getMinWidth() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.getMinWidth());
                }
                if (entity.getMinHeight() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, entity.getMinHeight());
                }
                if (entity.getRatio() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindDouble(5, entity.getRatio());
                }
                // getIndex is bound directly with no null check, so babyId is always given a
                // value.
                statement.bindLong(6, entity.getIndex());
            }
        };
        this.__updateAdapterOfFaceADayGlobal = new EntityDeletionOrUpdateAdapter<MeasureSpec>(__db) {
            @Override
            public String createQuery() {
                // The last placeholder is the key of the row to change. OR REPLACE lets a
                // constraint conflict during the update replace the conflicting row instead of
                // failing.
                return "UPDATE OR REPLACE `faceADayGlobal` SET `version` = ?,`blendingEnabled` = ?,`looped` = ?,`textShown` = ?,`playSpeed` = ?,`babyId` = ? WHERE `babyId` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final MeasureSpec entity) {
                if (entity.getWidth() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getWidth());
                }
                if (entity.getHeight() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.getHeight());
                }
                if (entity.getMinWidth() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.getMinWidth());
                }
                if (entity.getMinHeight() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, entity.getMinHeight());
                }
                if (entity.getRatio() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindDouble(5, entity.getRatio());
                }
                // The index is bound twice: once as the new babyId and once in the WHERE clause.
                // With an index of 3 the statement sets babyId = 3 WHERE babyId = 3, so the row
                // keeps its key.
                statement.bindLong(6, entity.getIndex());
                statement.bindLong(7, entity.getIndex());
            }
        };
        this.__preparedStmtOfSetCurrentIndex = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Deletes every settings row of one baby. Running it for a baby with no rows is
                // not an error.
                final String _query = "DELETE FROM faceADayGlobal where babyId = ?";
                return _query;
            }
        };
    }

    @Override
    public void deleteByBaby(final int babyId) {
        this.__db.assertNotSuspendingTransaction();
        // Takes the shared compiled statement. The finally block always releases it, even if
        // execute throws, so later calls can reuse it.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfSetCurrentIndex.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, babyId);
        this.__db.beginTransaction();
        try {
            _stmt.execute();
            // Without this mark, endTransaction rolls the delete back.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfSetCurrentIndex.release(_stmt);
        }
    }

    @Override
    public MeasureSpec getChildSettings(final int babyId) {
        // Matches on babyId only. If several rows had the same babyId, only the first one the
        // cursor returns is used.
        final String _sql = "select * from faceADayGlobal where babyId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, babyId);
        this.__db.assertNotSuspendingTransaction();
        // The false argument runs the query without a cancellation signal. The cursor is closed
        // and the pooled query released in finally, in that order, on every path.
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Column positions are looked up by name, so the query keeps working whatever order
            // the table stores its columns in. A missing column throws here.
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfBlendingEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "blendingEnabled");
            final int _cursorIndexOfLooped = CursorUtil.getColumnIndexOrThrow(_cursor, "looped");
            final int _cursorIndexOfTextShown = CursorUtil.getColumnIndexOrThrow(_cursor, "textShown");
            final int _cursorIndexOfPlaySpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "playSpeed");
            final int _cursorIndexOfBabyId = CursorUtil.getColumnIndexOrThrow(_cursor, "babyId");
            final MeasureSpec _result;
            if (_cursor.moveToFirst()) {
                final Integer _tmpVersion;
                // Checks isNull first because getInt would turn a NULL column into 0 and hide the
                // missing value.
                if (_cursor.isNull(_cursorIndexOfVersion)) {
                    _tmpVersion = null;
                } else {
                    _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                }
                final Integer _tmpBlendingEnabled;
                if (_cursor.isNull(_cursorIndexOfBlendingEnabled)) {
                    _tmpBlendingEnabled = null;
                } else {
                    _tmpBlendingEnabled = _cursor.getInt(_cursorIndexOfBlendingEnabled);
                }
                final Integer _tmpLooped;
                if (_cursor.isNull(_cursorIndexOfLooped)) {
                    _tmpLooped = null;
                } else {
                    _tmpLooped = _cursor.getInt(_cursorIndexOfLooped);
                }
                final Integer _tmpTextShown;
                if (_cursor.isNull(_cursorIndexOfTextShown)) {
                    _tmpTextShown = null;
                } else {
                    _tmpTextShown = _cursor.getInt(_cursorIndexOfTextShown);
                }
                final Double _tmpPlaySpeed;
                if (_cursor.isNull(_cursorIndexOfPlaySpeed)) {
                    _tmpPlaySpeed = null;
                } else {
                    _tmpPlaySpeed = _cursor.getDouble(_cursorIndexOfPlaySpeed);
                }
                final int _tmpBabyId;
                _tmpBabyId = _cursor.getInt(_cursorIndexOfBabyId);
                _result = new MeasureSpec(_tmpVersion,_tmpBlendingEnabled,_tmpLooped,_tmpTextShown,_tmpPlaySpeed,_tmpBabyId);
            } else {
                // An empty result gives null, not a MeasureSpec with default values, so callers
                // must handle the null.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insert(final MeasureSpec settings) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The adapter binds and runs the statement. The transaction makes the write
            // all-or-nothing.
            this.__insertAdapterOfFaceADayGlobal.insert(settings);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void update(final MeasureSpec settings) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle runs the update through the update adapter, which uses the entity's own index
            // as its key.
            this.__updateAdapterOfFaceADayGlobal.handle(settings);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public PlaybackSettings getGlobalSettings() {
        // Reads the whole table with no filter. The result comes from whichever row the cursor
        // returns first, or is null if the table is empty.
        final String _sql = "select * from faceADayGlobal";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfBlendingEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "blendingEnabled");
            final int _cursorIndexOfLooped = CursorUtil.getColumnIndexOrThrow(_cursor, "looped");
            final int _cursorIndexOfTextShown = CursorUtil.getColumnIndexOrThrow(_cursor, "textShown");
            final int _cursorIndexOfPlaySpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "playSpeed");
            final int _cursorIndexOfBabyId = CursorUtil.getColumnIndexOrThrow(_cursor, "babyId");
            final PlaybackSettings _result;
            if (_cursor.moveToFirst()) {
                // PlaybackSettings is filled with setters after construction, unlike MeasureSpec,
                // which gets all its values through its constructor.
                _result = new PlaybackSettings();
                final Integer _tmpVersion;
                if (_cursor.isNull(_cursorIndexOfVersion)) {
                    _tmpVersion = null;
                } else {
                    _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                }
                _result.setVersion(_tmpVersion);
                final Integer _tmpBlendingEnabled;
                if (_cursor.isNull(_cursorIndexOfBlendingEnabled)) {
                    _tmpBlendingEnabled = null;
                } else {
                    _tmpBlendingEnabled = _cursor.getInt(_cursorIndexOfBlendingEnabled);
                }
                _result.setBlendingEnabled(_tmpBlendingEnabled);
                final Integer _tmpLooped;
                if (_cursor.isNull(_cursorIndexOfLooped)) {
                    _tmpLooped = null;
                } else {
                    _tmpLooped = _cursor.getInt(_cursorIndexOfLooped);
                }
                _result.setLooped(_tmpLooped);
                final Integer _tmpTextShown;
                if (_cursor.isNull(_cursorIndexOfTextShown)) {
                    _tmpTextShown = null;
                } else {
                    _tmpTextShown = _cursor.getInt(_cursorIndexOfTextShown);
                }
                _result.setTextShown(_tmpTextShown);
                final Double _tmpPlaySpeed;
                if (_cursor.isNull(_cursorIndexOfPlaySpeed)) {
                    _tmpPlaySpeed = null;
                } else {
                    _tmpPlaySpeed = _cursor.getDouble(_cursorIndexOfPlaySpeed);
                }
                _result.setPlaySpeed(_tmpPlaySpeed);
                final int _tmpBabyId;
                _tmpBabyId = _cursor.getInt(_cursorIndexOfBabyId);
                _result.setBabyId(_tmpBabyId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns an empty list because the DAO's types need no Room type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
