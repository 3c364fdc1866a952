/*
 * Reads and writes baby temperature measurements in the baby_temperature table through Room. The
 * constructor builds the insert, delete and update adapters and a shared delete-by-baby statement,
 * all tied to the one database it is given. Each write method begins a transaction, runs its
 * statement, marks the transaction successful and ends it in finally, so a failed statement is
 * rolled back. Each read acquires a RoomSQLiteQuery, binds its arguments, reads the Cursor into
 * TemperatureMoment objects or a single value, and then closes the cursor and releases the query.
 * Every method first asserts that it is not called inside a suspending transaction.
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

import com.hp.babyplus.model.TemperatureMoment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TemperatureDaoImpl extends Object implements TemperatureDao {
  /**
   * The database that every adapter and query runs on, and whose transactions the write methods
   * open and close.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter __insertAdapterOfMeasurement;

  public final EntityDeletionOrUpdateAdapter __deleteAdapterOfMeasurement;

  public final EntityDeletionOrUpdateAdapter __updateAdapterOfMeasurement;

  /**
   * One compiled statement is reused across calls, so every acquire must be paired with a release;
   * deleteByBaby does the release in finally.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByBaby;
  
  public TemperatureDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfMeasurement = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a pk of 0 into NULL, so a Measurement that was never stored brings no
        // key of its own into the row. OR REPLACE makes a nonzero pk overwrite the row already
        // stored under that key.
        return "INSERT OR REPLACE INTO `baby_temperature` (`babyid`,`date`,`temperature`,`pk`) VALUES (?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Object entity) {
        bindEntity(statement, (Measurement) entity);
      }

      public void bindEntity(final SupportSQLiteStatement statement,
          final Measurement entity) {
        // The bind indexes follow the column list of the query: babyid, date, temperature, pk.
        statement.bindLong(1, entity.getBabyId());
        statement.bindDouble(2, entity.getDate());
        statement.bindDouble(3, entity.getTemperature());
        statement.bindLong(4, entity.getPk());
      }
    };
    this.__deleteAdapterOfMeasurement = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `baby_temperature` WHERE `pk` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Object entity) {
        bindEntity(statement, (Measurement) entity);
      }

      public void bindEntity(final SupportSQLiteStatement statement,
          final Measurement entity) {
        // Only the pk identifies the row to delete; the other fields of the Measurement are
        // ignored.
        statement.bindLong(1, entity.getPk());
      }
    };
    this.__updateAdapterOfMeasurement = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      public String createQuery() {
        // The pk is bound twice, once as a SET value and once in WHERE. Both get the same value,
        // so the key of the row never changes. OR REPLACE removes any other row that would
        // conflict.
        return "UPDATE OR REPLACE `baby_temperature` SET `babyid` = ?,`date` = ?,`temperature` = ?,`pk` = ? WHERE `pk` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Object entity) {
        bindEntity(statement, (Measurement) entity);
      }

      public void bindEntity(final SupportSQLiteStatement statement,
          final Measurement entity) {
        statement.bindLong(1, entity.getBabyId());
        statement.bindDouble(2, entity.getDate());
        statement.bindDouble(3, entity.getTemperature());
        statement.bindLong(4, entity.getPk());
        // The fifth placeholder is the WHERE pk, which selects the row being updated.
        statement.bindLong(5, entity.getPk());
      }
    };
    this.__preparedStmtOfDeleteByBaby = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every measurement of one baby, whatever its pk.
        return "DELETE FROM baby_temperature where babyid = ?";
      }
    };
  }

  @Override
  public long insert(final Measurement mt) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the row that was written, which is the new key when the pk was 0.
      final long _result = __insertAdapterOfMeasurement.insertAndReturnId(mt);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Measurement momentObject) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows is dropped, so deleting a Measurement that has no stored row
      // passes silently.
      __deleteAdapterOfMeasurement.handle(momentObject);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final Measurement momentObject) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of rows changed, which is 0 when no row has this pk.
      final int _result = __updateAdapterOfMeasurement.handle(momentObject);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByBaby(final int babyid) {
    __db.assertNotSuspendingTransaction();
    // The argument is bound before the transaction opens. The statement is released after
    // endTransaction in finally, so it goes back to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByBaby.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, babyid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByBaby.release(_stmt);
    }
  }

  @Override
  public List<TemperatureMoment> getAll() {
    // Seconds are turned into milliseconds in SQL: a stored date of 60 reads as startdate 60000.
    // Rows come newest first, and equal times are ordered by pk descending.
    final String _sql = "SELECT baby_temperature.pk as momentId, baby_temperature.date*1000 as startdate, baby_temperature.temperature as temperature, baby_temperature.babyid as babyid from baby_temperature  ORDER By (baby_temperature.date*1000) DESC,baby_temperature.pk DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized to the row count in advance; an empty table gives an empty list, not
      // null.
      final List<TemperatureMoment> _result = new ArrayList<TemperatureMoment>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _tmpMomentId;
        _tmpMomentId = _cursor.getLong(0);
        final long _tmpStartDate;
        _tmpStartDate = _cursor.getLong(1);
        final double _tmpTemperature;
        _tmpTemperature = _cursor.getDouble(2);
        // The note is null because this query joins no tracker_detail. The baby id is set
        // afterwards because the constructor does not take it.
        final TemperatureMoment _item = new TemperatureMoment(_tmpMomentId,_tmpStartDate,_tmpTemperature,null);
        final Integer _tmpBabyid;
        // A NULL babyid stays null instead of becoming 0.
        if (_cursor.isNull(3)) {
          _tmpBabyid = null;
        } else {
          _tmpBabyid = _cursor.getInt(3);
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
  public List<TemperatureMoment> getAllForChild(final int babyId) {
    // Oldest first (ascending), and only three columns are read. The items get no note, and their
    // baby id is never set from the row.
    final String _sql = "SELECT baby_temperature.pk AS momentId, baby_temperature.date * 1000 AS startdate, baby_temperature.temperature as temperature FROM baby_temperature WHERE baby_temperature.babyid = ? ORDER BY startdate ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, babyId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<TemperatureMoment> _result = new ArrayList<TemperatureMoment>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _tmpMomentId;
        _tmpMomentId = _cursor.getLong(0);
        final long _tmpStartDate;
        _tmpStartDate = _cursor.getLong(1);
        final double _tmpTemperature;
        _tmpTemperature = _cursor.getDouble(2);
        final TemperatureMoment _item = new TemperatureMoment(_tmpMomentId,_tmpStartDate,_tmpTemperature,null);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getMaxTemperature(final int babyId) {
    // MAX over no rows still yields one row holding NULL, so a baby with no measurements gets
    // null. The moveToFirst check covers a cursor with no row at all.
    final String _sql = "SELECT MAX(baby_temperature.temperature) FROM baby_temperature where baby_temperature.babyid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, babyId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          // The value is read as text, so SQLite converts the stored number, for example 37.5, to
          // "37.5".
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TemperatureMoment> getForChild(final int babyId, final int trackerType) {
    // The LEFT OUTER JOIN keeps measurements that have no note. A detail row matches only when its
    // trackerDetailId equals the pk and its trackerType equals the one passed in.
    final String _sql = "SELECT baby_temperature.pk as momentId, baby_temperature.date*1000 as startdate, baby_temperature.temperature as temperature, baby_temperature.babyid as babyid, tracker_detail.trackerDescription AS note from baby_temperature LEFT OUTER JOIN tracker_detail ON baby_temperature.pk = tracker_detail.trackerDetailId AND tracker_detail.trackerType = ? where baby_temperature.babyid = ? ORDER By (baby_temperature.date*1000) DESC,baby_temperature.pk DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // trackerType is bound first because its placeholder comes first in the SQL, in the ON clause,
    // before the WHERE babyid.
    _statement.bindLong(_argIndex, trackerType);
    _argIndex = 2;
    _statement.bindLong(_argIndex, babyId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<TemperatureMoment> _result = new ArrayList<TemperatureMoment>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _tmpMomentId;
        _tmpMomentId = _cursor.getLong(0);
        final long _tmpStartDate;
        _tmpStartDate = _cursor.getLong(1);
        final double _tmpTemperature;
        _tmpTemperature = _cursor.getDouble(2);
        final String _tmpNote;
        // The note column is NULL when no matching tracker_detail row exists.
        if (_cursor.isNull(4)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(4);
        }
        final TemperatureMoment _item = new TemperatureMoment(_tmpMomentId,_tmpStartDate,_tmpTemperature,_tmpNote);
        final Integer _tmpBabyid;
        if (_cursor.isNull(3)) {
          _tmpBabyid = null;
        } else {
          _tmpBabyid = _cursor.getInt(3);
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
  public boolean exists(final long pk) {
    // EXISTS always returns exactly one row holding 0 or 1, which is turned into a boolean below.
    final String _sql = "SELECT EXISTS (SELECT 1 FROM baby_temperature WHERE pk = ? LIMIT 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pk);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCount(final Integer babyId) {
    final String _sql = "SELECT COUNT(pk) FROM baby_temperature where baby_temperature.babyid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // babyId is unboxed here to bind it, so it must not be null.
    _statement.bindLong(_argIndex, babyId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT returns 0 for a baby with no rows; the else branch covers only an empty cursor.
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

  /**
   * No type converters are needed, because every column is bound and read as a plain number or
   * string.
   */
  public static List getRequiredConverters() {
    return Collections.emptyList();
  }
}
