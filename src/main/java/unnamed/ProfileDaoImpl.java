/*
 * Room data access for the `profile` table. Writes go through insertion, update and shared
 * statements built once in the constructor. Reads run SQL through DBUtil.query and copy cursor
 * columns into UserProfile, BabySettings or ProfileModel objects. Every write runs inside a
 * transaction that is marked successful only after its statement returns, so an exception ends the
 * transaction without a commit. Reads take a pooled RoomSQLiteQuery and, in finally, close the
 * cursor before releasing the query. The single-object reads use only the first row the cursor
 * yields and return null when the table has no rows.
 */
package unnamed;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every query method calls assertNotSuspendingTransaction before touching the database. This is
 * Room's guard against running these blocking calls inside a suspending transaction.
 */
public final class ProfileDaoImpl implements ProfileDao {
    /**
     * Owns the connection, the transactions and the statement pools that every adapter and shared
     * statement below draws on.
     */
    public final RoomDatabase __db;
    /**
     * Compiles and binds the INSERT OR REPLACE statement that insert runs.
     */
    public final EntityInsertionAdapter<UserProfile> __insertAdapterOfUserProfile;
    /**
     * Binds only pid, so the delete it runs removes just the row with that primary key.
     */
    public final EntityDeletionOrUpdateAdapter<UserProfile> __deleteAdapterOfUserProfile;
    /**
     * Rewrites every column of the row matched by pid; update runs it.
     */
    public final EntityDeletionOrUpdateAdapter<UserProfile> __updateAdapterOfUserProfile;
    /**
     * Holds one statement that removes all rows from the profile table.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAllData;
    /**
     * Holds one statement that writes theme on every row, since its SQL has no WHERE clause.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateTheme;

    /**
     * Builds all adapters and shared statements up front. Each one takes its SQL from its own
     * createQuery, and the statement is reused through the adapter.
     */
    public ProfileDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfUserProfile = new EntityInsertionAdapter<UserProfile>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `profile` (`pid`,`name`,`lastname`,`relationship`,`gender`,`showweek`,`units`,`lengthunits`,`pushnotification`,`photo`,`duedate`,`previousduedate`,`healthkit`,`theme`,`feedingunits`,`temperatureunits`,`startweek`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final UserProfile entity) {
                // Parameter positions 1 to 17 follow the column list in the SQL above. Reordering
                // either side shifts values into the wrong columns.
                statement.bindLong(1, entity.getPid());
                // Nullable text columns are bound with bindNull when empty, because bindString
                // does not accept null.
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                if (entity.getLastName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getLastName());
                }
                if (entity.getRelationship() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getRelationship());
                }
                if (entity.getGender() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getGender());
                }
                if (entity.getShowWeek() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getShowWeek());
                }
                if (entity.getUnits() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getUnits());
                }
                if (entity.getLengthUnits() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getLengthUnits());
                }
                // pushnotification is a primitive boolean, so it is always bound: 1 for true and 0
                // for false.
                final int _tmp = entity.getPushNotification() ? 1 : 0;
                statement.bindLong(9, _tmp);
                if (entity.getPhoto() == null) {
                    statement.bindNull(10);
                } else {
                    // photo is stored as a blob of the entity's raw bytes.
                    statement.bindBlob(10, entity.getPhoto());
                }
                if (entity.getDueDate() == null) {
                    statement.bindNull(11);
                } else {
                    // The due dates are nullable Doubles, bound as REAL values or as NULL.
                    statement.bindDouble(11, entity.getDueDate());
                }
                if (entity.getPreviousDueDate() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindDouble(12, entity.getPreviousDueDate());
                }
                // healthkit is a nullable Boolean and keeps three states: null is bound as NULL,
                // true as 1 and false as 0.
                final Integer _tmp_1;
                if (entity.getHealthKit() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = entity.getHealthKit() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, _tmp_1);
                }
                if (entity.getTheme() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getTheme());
                }
                if (entity.getFeedingUnits() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getFeedingUnits());
                }
                if (entity.getTemperatureUnits() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getTemperatureUnits());
                }
                if (entity.getStartWeek() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getStartWeek());
                }
            }
        };
        this.__deleteAdapterOfUserProfile = new EntityDeletionOrUpdateAdapter<UserProfile>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `profile` WHERE `pid` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final UserProfile entity) {
                statement.bindLong(1, entity.getPid());
            }
        };
        this.__updateAdapterOfUserProfile = new EntityDeletionOrUpdateAdapter<UserProfile>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a constraint conflict replace the conflicting row instead of
                // failing. pid is set to the same value bound in the WHERE clause, so the key
                // itself is left unchanged.
                return "UPDATE OR REPLACE `profile` SET `pid` = ?,`name` = ?,`lastname` = ?,`relationship` = ?,`gender` = ?,`showweek` = ?,`units` = ?,`lengthunits` = ?,`pushnotification` = ?,`photo` = ?,`duedate` = ?,`previousduedate` = ?,`healthkit` = ?,`theme` = ?,`feedingunits` = ?,`temperatureunits` = ?,`startweek` = ? WHERE `pid` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final UserProfile entity) {
                // Positions 1 to 17 use the same order and encodings as the insert adapter. When a
                // column is added, keep both binders in step with their SQL.
                statement.bindLong(1, entity.getPid());
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                if (entity.getLastName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getLastName());
                }
                if (entity.getRelationship() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getRelationship());
                }
                if (entity.getGender() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getGender());
                }
                if (entity.getShowWeek() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getShowWeek());
                }
                if (entity.getUnits() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getUnits());
                }
                if (entity.getLengthUnits() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getLengthUnits());
                }
                // The push flag and the healthkit flag are encoded exactly as in the insert
                // binder: 1 or 0, and NULL for a missing healthkit.
                final int _tmp = entity.getPushNotification() ? 1 : 0;
                statement.bindLong(9, _tmp);
                if (entity.getPhoto() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindBlob(10, entity.getPhoto());
                }
                if (entity.getDueDate() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindDouble(11, entity.getDueDate());
                }
                if (entity.getPreviousDueDate() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindDouble(12, entity.getPreviousDueDate());
                }
                final Integer _tmp_1;
                if (entity.getHealthKit() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = entity.getHealthKit() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, _tmp_1);
                }
                if (entity.getTheme() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getTheme());
                }
                if (entity.getFeedingUnits() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getFeedingUnits());
                }
                if (entity.getTemperatureUnits() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getTemperatureUnits());
                }
                if (entity.getStartWeek() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getStartWeek());
                }
                // Position 18 fills the WHERE clause with the same pid. An entity whose pid
                // matches no row changes nothing.
                statement.bindLong(18, entity.getPid());
            }
        };
        this.__preparedStmtOfDeleteAllData = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every profile row in one statement.
                final String _query = "Delete from profile";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateTheme = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The single parameter is the new theme. With no WHERE clause, every row receives
                // it.
                final String _query = "UPDATE profile set theme = ?";
                return _query;
            }
        };
    }

    /**
     * Returns an empty list because every column maps to a string, number, boolean or byte array,
     * so no type converters are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Inserts or replaces one profile in its own transaction and returns the row id from
     * insertAndReturnId. Because of OR REPLACE, a duplicate pid overwrites the old row instead of
     * failing.
     */
    @Override
    public long insert(final UserProfile userProfile) {
        // The check runs before beginTransaction, so misuse fails before any transaction is
        // opened.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final long _result = __insertAdapterOfUserProfile.insertAndReturnId(userProfile);
            // Marking the transaction successful before endTransaction is what commits the insert.
            // If insertAndReturnId throws, this line is skipped and endTransaction in finally
            // rolls back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Updates the row whose pid matches obj and returns the number of rows changed, which is 0
     * when no row has that pid.
     */
    @Override
    public int update(final UserProfile obj) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds the entity, runs the update and returns the count of affected rows.
            final int _total = __updateAdapterOfUserProfile.handle(obj);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns theme from the first row the query yields. It returns null when the table is empty
     * or that column is NULL. The SQL has no ORDER BY, so with several rows it does not fix which
     * row comes first.
     */
    @Override
    public String getTheme() {
        final String _sql = "select theme from profile";
        // The query takes no bind arguments. The pooled query must be released after the cursor is
        // closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // maybeCopy is false and no cancellation signal is given, so the cursor from the database
        // is read directly.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final String _result;
            // For an empty table moveToFirst returns false, so the result is null.
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getString(0);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the query goes back to Room's pool. Both happen even if
            // reading throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Writes text to theme on every profile row inside a transaction. A null text is stored as
     * NULL.
     */
    @Override
    public void updateTheme(final String text) {
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired and bound before the transaction begins. release in
        // finally returns it for reuse even if the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTheme.acquire();
        int _argIndex = 1;
        if (text == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, text);
        }
        __db.beginTransaction();
        try {
            // The number of rows changed is not used.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateTheme.release(_stmt);
        }
    }

    /**
     * Copies the first profile row, including the photo, into a BabySettings, or returns null when
     * the table is empty.
     */
    @Override
    public BabySettings getProfile() {
        // Columns are read by position 0 to 10, in the order of this select list, so the aliases
        // only label the mapping. IFNULL substitutes a fixed text for a NULL theme, so column 10
        // is never NULL.
        final String _sql = "select profile.pid as profileId, profile.name as firstName, profile.lastname as lastName, profile.relationship as relationship,profile.lengthunits as lengthUnit, profile.units as weightUnit, profile.feedingunits as liquidUnit, profile.temperatureunits as temperatureUnit, profile.photo as profilePic,profile.pushnotification as isPushNotifications, IFNULL(profile.theme , '') as theme from profile";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final BabySettings _result;
            if (_cursor.moveToFirst()) {
                _result = new BabySettings();
                final int _tmpProfileId;
                // pid is read as an int without a null check.
                _tmpProfileId = _cursor.getInt(0);
                _result.setProfileId(_tmpProfileId);
                final String _tmpFirstName;
                if (_cursor.isNull(1)) {
                    _tmpFirstName = null;
                } else {
                    _tmpFirstName = _cursor.getString(1);
                }
                _result.setFirstName(_tmpFirstName);
                final String _tmpLastName;
                if (_cursor.isNull(2)) {
                    _tmpLastName = null;
                } else {
                    _tmpLastName = _cursor.getString(2);
                }
                _result.setLastName(_tmpLastName);
                final String _tmpRelationship;
                if (_cursor.isNull(3)) {
                    _tmpRelationship = null;
                } else {
                    _tmpRelationship = _cursor.getString(3);
                }
                _result.setRelationship(_tmpRelationship);
                final String _tmpLengthUnit;
                if (_cursor.isNull(4)) {
                    _tmpLengthUnit = null;
                } else {
                    _tmpLengthUnit = _cursor.getString(4);
                }
                _result.setLengthUnit(_tmpLengthUnit);
                final String _tmpWeightUnit;
                if (_cursor.isNull(5)) {
                    _tmpWeightUnit = null;
                } else {
                    _tmpWeightUnit = _cursor.getString(5);
                }
                _result.setWeightUnit(_tmpWeightUnit);
                final String _tmpLiquidUnit;
                if (_cursor.isNull(6)) {
                    _tmpLiquidUnit = null;
                } else {
                    _tmpLiquidUnit = _cursor.getString(6);
                }
                _result.setLiquidUnit(_tmpLiquidUnit);
                final String _tmpTemperatureUnit;
                if (_cursor.isNull(7)) {
                    _tmpTemperatureUnit = null;
                } else {
                    _tmpTemperatureUnit = _cursor.getString(7);
                }
                _result.setTemperatureUnit(_tmpTemperatureUnit);
                final byte[] _tmpProfilePic;
                if (_cursor.isNull(8)) {
                    _tmpProfilePic = null;
                } else {
                    _tmpProfilePic = _cursor.getBlob(8);
                }
                _result.setProfilePic(_tmpProfilePic);
                // pushnotification becomes a nullable Boolean: NULL stays null and any nonzero
                // value is true. Example: 1 gives true and 0 gives false.
                final Boolean _tmpIsPushNotifications;
                final Integer _tmp;
                if (_cursor.isNull(9)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(9);
                }
                if (_tmp == null) {
                    _tmpIsPushNotifications = null;
                } else {
                    _tmpIsPushNotifications = _tmp != 0;
                }
                _result.setPushNotifications(_tmpIsPushNotifications);
                final String _tmpTheme;
                if (_cursor.isNull(10)) {
                    _tmpTheme = null;
                } else {
                    _tmpTheme = _cursor.getString(10);
                }
                _result.setTheme(_tmpTheme);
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
     * Same mapping as getProfile, but the select list leaves out photo. profilePic is never set,
     * and the push flag and theme sit one index earlier, at 8 and 9.
     */
    @Override
    public BabySettings getProfileWithoutPhoto() {
        // Leaving out the blob keeps image bytes out of the cursor.
        final String _sql = "select profile.pid as profileId, profile.name as firstName, profile.lastname as lastName, profile.relationship as relationship,profile.lengthunits as lengthUnit, profile.units as weightUnit, profile.feedingunits as liquidUnit, profile.temperatureunits as temperatureUnit,profile.pushnotification as isPushNotifications, IFNULL(profile.theme , '') as theme from profile";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final BabySettings _result;
            if (_cursor.moveToFirst()) {
                _result = new BabySettings();
                final int _tmpProfileId;
                _tmpProfileId = _cursor.getInt(0);
                _result.setProfileId(_tmpProfileId);
                final String _tmpFirstName;
                if (_cursor.isNull(1)) {
                    _tmpFirstName = null;
                } else {
                    _tmpFirstName = _cursor.getString(1);
                }
                _result.setFirstName(_tmpFirstName);
                final String _tmpLastName;
                if (_cursor.isNull(2)) {
                    _tmpLastName = null;
                } else {
                    _tmpLastName = _cursor.getString(2);
                }
                _result.setLastName(_tmpLastName);
                final String _tmpRelationship;
                if (_cursor.isNull(3)) {
                    _tmpRelationship = null;
                } else {
                    _tmpRelationship = _cursor.getString(3);
                }
                _result.setRelationship(_tmpRelationship);
                final String _tmpLengthUnit;
                if (_cursor.isNull(4)) {
                    _tmpLengthUnit = null;
                } else {
                    _tmpLengthUnit = _cursor.getString(4);
                }
                _result.setLengthUnit(_tmpLengthUnit);
                final String _tmpWeightUnit;
                if (_cursor.isNull(5)) {
                    _tmpWeightUnit = null;
                } else {
                    _tmpWeightUnit = _cursor.getString(5);
                }
                _result.setWeightUnit(_tmpWeightUnit);
                final String _tmpLiquidUnit;
                if (_cursor.isNull(6)) {
                    _tmpLiquidUnit = null;
                } else {
                    _tmpLiquidUnit = _cursor.getString(6);
                }
                _result.setLiquidUnit(_tmpLiquidUnit);
                final String _tmpTemperatureUnit;
                if (_cursor.isNull(7)) {
                    _tmpTemperatureUnit = null;
                } else {
                    _tmpTemperatureUnit = _cursor.getString(7);
                }
                _result.setTemperatureUnit(_tmpTemperatureUnit);
                final Boolean _tmpIsPushNotifications;
                final Integer _tmp;
                // Index 8 here is pushnotification, whereas in getProfile it is photo.
                if (_cursor.isNull(8)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(8);
                }
                if (_tmp == null) {
                    _tmpIsPushNotifications = null;
                } else {
                    _tmpIsPushNotifications = _tmp != 0;
                }
                _result.setPushNotifications(_tmpIsPushNotifications);
                final String _tmpTheme;
                if (_cursor.isNull(9)) {
                    _tmpTheme = null;
                } else {
                    _tmpTheme = _cursor.getString(9);
                }
                _result.setTheme(_tmpTheme);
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
     * Returns every profile row as a UserProfile with all 17 columns. An empty table gives an
     * empty list, not null.
     */
    @Override
    public List<UserProfile> getProfiles() {
        final String _sql = "SELECT * FROM profile";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // SELECT * does not fix a column order, so each index is looked up by name once,
            // before the loop. A missing column throws IllegalArgumentException.
            final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastname");
            final int _cursorIndexOfRelationship = CursorUtil.getColumnIndexOrThrow(_cursor, "relationship");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
            final int _cursorIndexOfShowWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "showweek");
            final int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
            final int _cursorIndexOfLengthUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "lengthunits");
            final int _cursorIndexOfPushNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "pushnotification");
            final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
            final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "duedate");
            final int _cursorIndexOfPreviousDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "previousduedate");
            final int _cursorIndexOfHealthKit = CursorUtil.getColumnIndexOrThrow(_cursor, "healthkit");
            final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
            final int _cursorIndexOfFeedingUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "feedingunits");
            final int _cursorIndexOfTemperatureUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureunits");
            final int _cursorIndexOfStartWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "startweek");
            // getCount sizes the list to the number of rows.
            final List<UserProfile> _result = new ArrayList<UserProfile>(_cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row one and
            // an empty cursor skips the loop.
            while (_cursor.moveToNext()) {
                final UserProfile _item;
                _item = new UserProfile();
                final int _tmpPid;
                _tmpPid = _cursor.getInt(_cursorIndexOfPid);
                _item.setPid(_tmpPid);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                final String _tmpLastName;
                if (_cursor.isNull(_cursorIndexOfLastName)) {
                    _tmpLastName = null;
                } else {
                    _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                }
                _item.setLastName(_tmpLastName);
                final String _tmpRelationship;
                if (_cursor.isNull(_cursorIndexOfRelationship)) {
                    _tmpRelationship = null;
                } else {
                    _tmpRelationship = _cursor.getString(_cursorIndexOfRelationship);
                }
                _item.setRelationship(_tmpRelationship);
                final String _tmpGender;
                if (_cursor.isNull(_cursorIndexOfGender)) {
                    _tmpGender = null;
                } else {
                    _tmpGender = _cursor.getString(_cursorIndexOfGender);
                }
                _item.setGender(_tmpGender);
                final String _tmpShowWeek;
                if (_cursor.isNull(_cursorIndexOfShowWeek)) {
                    _tmpShowWeek = null;
                } else {
                    _tmpShowWeek = _cursor.getString(_cursorIndexOfShowWeek);
                }
                _item.setShowWeek(_tmpShowWeek);
                final String _tmpUnits;
                if (_cursor.isNull(_cursorIndexOfUnits)) {
                    _tmpUnits = null;
                } else {
                    _tmpUnits = _cursor.getString(_cursorIndexOfUnits);
                }
                _item.setUnits(_tmpUnits);
                final String _tmpLengthUnits;
                if (_cursor.isNull(_cursorIndexOfLengthUnits)) {
                    _tmpLengthUnits = null;
                } else {
                    _tmpLengthUnits = _cursor.getString(_cursorIndexOfLengthUnits);
                }
                _item.setLengthUnits(_tmpLengthUnits);
                final boolean _tmpPushNotification;
                final int _tmp;
                // pushnotification maps to a primitive boolean, so it is read without a null
                // check; any nonzero value is true.
                _tmp = _cursor.getInt(_cursorIndexOfPushNotification);
                _tmpPushNotification = _tmp != 0;
                _item.setPushNotification(_tmpPushNotification);
                final byte[] _tmpPhoto;
                if (_cursor.isNull(_cursorIndexOfPhoto)) {
                    _tmpPhoto = null;
                } else {
                    _tmpPhoto = _cursor.getBlob(_cursorIndexOfPhoto);
                }
                _item.setPhoto(_tmpPhoto);
                final Double _tmpDueDate;
                if (_cursor.isNull(_cursorIndexOfDueDate)) {
                    _tmpDueDate = null;
                } else {
                    _tmpDueDate = _cursor.getDouble(_cursorIndexOfDueDate);
                }
                _item.setDueDate(_tmpDueDate);
                final Double _tmpPreviousDueDate;
                if (_cursor.isNull(_cursorIndexOfPreviousDueDate)) {
                    _tmpPreviousDueDate = null;
                } else {
                    _tmpPreviousDueDate = _cursor.getDouble(_cursorIndexOfPreviousDueDate);
                }
                _item.setPreviousDueDate(_tmpPreviousDueDate);
                final Boolean _tmpHealthKit;
                final Integer _tmp_1;
                // healthkit keeps three states: NULL becomes null, 0 becomes false, and any other
                // integer becomes true.
                if (_cursor.isNull(_cursorIndexOfHealthKit)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfHealthKit);
                }
                if (_tmp_1 == null) {
                    _tmpHealthKit = null;
                } else {
                    _tmpHealthKit = _tmp_1 != 0;
                }
                _item.setHealthKit(_tmpHealthKit);
                final String _tmpTheme;
                if (_cursor.isNull(_cursorIndexOfTheme)) {
                    _tmpTheme = null;
                } else {
                    _tmpTheme = _cursor.getString(_cursorIndexOfTheme);
                }
                _item.setTheme(_tmpTheme);
                final String _tmpFeedingUnits;
                if (_cursor.isNull(_cursorIndexOfFeedingUnits)) {
                    _tmpFeedingUnits = null;
                } else {
                    _tmpFeedingUnits = _cursor.getString(_cursorIndexOfFeedingUnits);
                }
                _item.setFeedingUnits(_tmpFeedingUnits);
                final String _tmpTemperatureUnits;
                if (_cursor.isNull(_cursorIndexOfTemperatureUnits)) {
                    _tmpTemperatureUnits = null;
                } else {
                    _tmpTemperatureUnits = _cursor.getString(_cursorIndexOfTemperatureUnits);
                }
                _item.setTemperatureUnits(_tmpTemperatureUnits);
                final String _tmpStartWeek;
                if (_cursor.isNull(_cursorIndexOfStartWeek)) {
                    _tmpStartWeek = null;
                } else {
                    _tmpStartWeek = _cursor.getString(_cursorIndexOfStartWeek);
                }
                _item.setStartWeek(_tmpStartWeek);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Copies the first profile row into a ProfileModel, including photo and gender but not
     * temperature units or theme. It returns null when the table is empty.
     */
    @Override
    public ProfileModel getBasicProfile() {
        // Read by position: index 0 is pid and index 9 is gender, following the select-list order.
        final String _sql = "select profile.pid as profileId, profile.name as firstName, profile.lastname as lastName, profile.relationship as relationship,profile.lengthunits as lengthUnit, profile.units as weightUnit, profile.feedingunits as liquidUnit, profile.photo as profilePic,profile.pushnotification as isPushNotifications, profile.gender as gender from profile";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final ProfileModel _result;
            if (_cursor.moveToFirst()) {
                _result = new ProfileModel();
                final int _tmpProfileId;
                _tmpProfileId = _cursor.getInt(0);
                _result.setProfileId(_tmpProfileId);
                final String _tmpFirstName;
                if (_cursor.isNull(1)) {
                    _tmpFirstName = null;
                } else {
                    _tmpFirstName = _cursor.getString(1);
                }
                _result.setFirstName(_tmpFirstName);
                final String _tmpLastName;
                if (_cursor.isNull(2)) {
                    _tmpLastName = null;
                } else {
                    _tmpLastName = _cursor.getString(2);
                }
                _result.setLastName(_tmpLastName);
                final String _tmpRelationship;
                if (_cursor.isNull(3)) {
                    _tmpRelationship = null;
                } else {
                    _tmpRelationship = _cursor.getString(3);
                }
                _result.setRelationship(_tmpRelationship);
                final String _tmpLengthUnit;
                if (_cursor.isNull(4)) {
                    _tmpLengthUnit = null;
                } else {
                    _tmpLengthUnit = _cursor.getString(4);
                }
                _result.setLengthUnit(_tmpLengthUnit);
                final String _tmpWeightUnit;
                if (_cursor.isNull(5)) {
                    _tmpWeightUnit = null;
                } else {
                    _tmpWeightUnit = _cursor.getString(5);
                }
                _result.setWeightUnit(_tmpWeightUnit);
                final String _tmpLiquidUnit;
                if (_cursor.isNull(6)) {
                    _tmpLiquidUnit = null;
                } else {
                    _tmpLiquidUnit = _cursor.getString(6);
                }
                _result.setLiquidUnit(_tmpLiquidUnit);
                final byte[] _tmpProfilePic;
                if (_cursor.isNull(7)) {
                    _tmpProfilePic = null;
                } else {
                    _tmpProfilePic = _cursor.getBlob(7);
                }
                _result.setProfilePic(_tmpProfilePic);
                final Boolean _tmpIsPushNotifications;
                final Integer _tmp;
                // The push flag is decoded the same way as in getProfile: NULL stays null and
                // nonzero is true.
                if (_cursor.isNull(8)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(8);
                }
                if (_tmp == null) {
                    _tmpIsPushNotifications = null;
                } else {
                    _tmpIsPushNotifications = _tmp != 0;
                }
                _result.setPushNotifications(_tmpIsPushNotifications);
                final String _tmpGender;
                if (_cursor.isNull(9)) {
                    _tmpGender = null;
                } else {
                    _tmpGender = _cursor.getString(9);
                }
                _result.setGender(_tmpGender);
            } else {
                // With no rows the method returns null, not an empty model.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
