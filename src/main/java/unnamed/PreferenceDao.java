/*
 * Stores and reads Preference rows of a key and a long value through Room. register inserts with
 * INSERT OR REPLACE, so a conflicting row is replaced rather than rejected, and findIdByName
 * returns the long_value stored for a key.
 */
package unnamed;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

public final class PreferenceDao implements IdRegistry {
  public final RoomDatabase __db;

  public final EntityInsertAdapter<Preference> __insertAdapterOfPreference;

  public PreferenceDao(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfPreference = new EntityInsertAdapter<Preference>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
      }

      @Override
      public void bindValues(@NonNull final Timestamped statement,
          @NonNull final Preference entity) {
        // A null key or value is bound with H0 at its position instead of n or q.
        String key = entity.key;
        if (key == null) {
          statement.H0(1);
        } else {
          statement.n(1, key);
        }
        Long longValue = entity.longValue;
        if (longValue == null) {
          statement.H0(2);
        } else {
          statement.q(2, longValue);
        }
      }
    };
  }

  @Override
  public void register(final Preference notificationType) {
    __db.d();
    __db.e();
    // k runs in finally, after C on success or straight after a failed insert.
    try {
      __insertAdapterOfPreference.insert(notificationType);
      __db.C();
    } finally {
      __db.k();
    }
  }

  @Override
  public Long findIdByName(final String key) {
    final String sql = "SELECT long_value FROM Preference where `key`=?";
    final vf5 statement = vf5.m(sql, 1);
    int _argIndex = 1;
    if (key == null) {
      statement.H0(_argIndex);
    } else {
      statement.n(_argIndex, key);
    }
    __db.d();
    final Cursor _cursor = ot0.b(__db, statement, false, null);
    try {
      final Long _result;
      // Yields null both when no row matches and when the matching long_value is null; only the
      // first row is read.
      if (_cursor.moveToFirst()) {
        final Long _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      statement.release();
    }
  }
}
