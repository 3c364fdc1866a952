/*
 * Maps BabyProfile objects to and from rows of the babyprofile table through a Room database. The
 * constructor builds one insertion adapter, two delete-or-update adapters and two reusable shared
 * statements, all tied to the same database. Write methods run their adapter or statement inside a
 * transaction of their own. Read methods run pooled queries and copy each cursor row into a new
 * BabyProfile. Nullable fields are stored as SQL NULL, Booleans as 1 or 0 and photos as blobs.
 * Every read returns birthdate multiplied by 1000 and fills only the fields its SELECT lists.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The adapters and lists here are raw types, so their unchecked warnings are silenced for the
 * whole class instead of at each use.
 */
@SuppressWarnings("unchecked")
public final class BabyProfileDaoImpl implements BabyProfileDao {
    /**
     * The one database shared by every adapter and statement below; each public method also uses
     * it to begin and end its own transaction.
     */
    public final RoomDatabase __db;

    /**
     * Holds the INSERT OR REPLACE used by insert: a new row that clashes with an existing one on a
     * unique key replaces that row instead of failing.
     */
    public final EntityInsertionAdapter __insertAdapterOfBabyProfile;

    /**
     * Deletes by pid alone, so only the key of the profile passed in matters.
     */
    public final EntityDeletionOrUpdateAdapter __deleteAdapterOfBabyProfile;

    /**
     * Rewrites all twenty columns of the row whose pid matches the profile, keeping that pid.
     */
    public final EntityDeletionOrUpdateAdapter __updateAdapterOfBabyProfile;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Compiled once and reused by saveBlob, which binds a new blob and pid on each call.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateBirthPhoto;

    /**
     * Only builds the adapters and statements; no SQL runs here, and each createQuery string is
     * compiled when its statement is first needed.
     */
    public BabyProfileDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfBabyProfile = new EntityInsertionAdapter(__db) {

            @Override
            public String createQuery() {
                // The column order here fixes the bind indexes 1 to 20 in bind below; adding or
                // moving a column means shifting every later index to match.
                return "INSERT OR REPLACE INTO `babyprofile` (`pid`,`name`,`lastname`,`gender`,`birthdate`,`photo`,`isTwin`,`isBFeeding`,`isSupportNotif`,`lastbfeeding`,`hasSetBF`,`birthweight`,`birthlength`,`birthhead`,`birthplace`,`fathername`,`mothername`,`birthphoto`,`parentsphoto`,`birthtime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Object entity) {
                // Bridge from the raw Object signature to the typed overload; an argument that is
                // not a BabyProfile fails with ClassCastException.
                bind(statement, (BabyProfile) entity);
            }

            public void bind(final SupportSQLiteStatement statement, final BabyProfile entity) {
                // pid and birthdate (index 5) are bound directly with no null branch, so they
                // always receive a value, while every other column may be NULL.
                statement.bindLong(1, entity.getPid());
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    // Text columns follow one pattern: a null getter result binds NULL, anything
                    // else binds the string as is, so an empty name is stored as an empty string,
                    // not NULL.
                    statement.bindString(2, entity.getName());
                }
                if (entity.getLastname() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getLastname());
                }
                if (entity.getGender() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getGender());
                }
                // Bound as a double exactly as held in the profile; the read methods multiply this
                // column by 1000 on the way out.
                statement.bindDouble(5, entity.getBirthdate());
                if (entity.getPhoto() == null) {
                    statement.bindNull(6);
                } else {
                    // Photo columns 6, 18 and 19 store the byte arrays as blobs; a null array
                    // leaves the column NULL.
                    statement.bindBlob(6, entity.getPhoto());
                }
                // A nullable Boolean becomes NULL, 1 for true or 0 for false; columns 8, 9 and 11
                // use the same mapping, and the reads turn any nonzero value back into true.
                final Integer _tmp = entity.getTwin() == null ? null : (entity.getTwin() ? 1 : 0);
                if (_tmp == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, _tmp);
                }
                final Integer _tmp_1 = entity.getBFeeding() == null ? null : (entity.getBFeeding() ? 1 : 0);
                if (_tmp_1 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, _tmp_1);
                }
                final Integer _tmp_2 = entity.getSupportNotif() == null ? null : (entity.getSupportNotif() ? 1 : 0);
                if (_tmp_2 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, _tmp_2);
                }
                if (entity.getLastbfeeding() == null) {
                    statement.bindNull(10);
                } else {
                    // lastbfeeding, birthweight, birthlength and birthhead are nullable doubles: a
                    // weight of 3.4 binds as 3.4, a null weight binds NULL.
                    statement.bindDouble(10, entity.getLastbfeeding());
                }
                final Integer _tmp_3 = entity.getHasSetBF() == null ? null : (entity.getHasSetBF() ? 1 : 0);
                if (_tmp_3 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, _tmp_3);
                }
                if (entity.getBirthweight() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindDouble(12, entity.getBirthweight());
                }
                if (entity.getBirthlength() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindDouble(13, entity.getBirthlength());
                }
                if (entity.getBirthhead() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindDouble(14, entity.getBirthhead());
                }
                if (entity.getBirthplace() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getBirthplace());
                }
                if (entity.getFathername() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getFathername());
                }
                if (entity.getMothername() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getMothername());
                }
                if (entity.getBirthPhoto() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindBlob(18, entity.getBirthPhoto());
                }
                if (entity.getParentsPhoto() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindBlob(19, entity.getParentsPhoto());
                }
                if (entity.getBirthtime() == null) {
                    statement.bindNull(20);
                } else {
                    // Index 20 is the last placeholder of the VALUES list, so the twenty binds
                    // match the twenty columns one to one.
                    statement.bindString(20, entity.getBirthtime());
                }
            }
        };
        this.__deleteAdapterOfBabyProfile = new EntityDeletionOrUpdateAdapter(__db) {

            @Override
            public String createQuery() {
                // A pid that matches no row deletes nothing and raises no error.
                return "DELETE FROM `babyprofile` WHERE `pid` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Object entity) {
                bind(statement, (BabyProfile) entity);
            }

            public void bind(final SupportSQLiteStatement statement, final BabyProfile entity) {
                // Only the key is bound; every other field of the entity is ignored.
                statement.bindLong(1, entity.getPid());
            }
        };
        this.__updateAdapterOfBabyProfile = new EntityDeletionOrUpdateAdapter(__db) {

            @Override
            public String createQuery() {
                // pid appears in both SET and WHERE; binding the same value to both keeps the
                // row's key unchanged. OR REPLACE means another row that would clash on a unique
                // key with the new values is removed instead of the update failing.
                return "UPDATE OR REPLACE `babyprofile` SET `pid` = ?,`name` = ?,`lastname` = ?,`gender` = ?,`birthdate` = ?,`photo` = ?,`isTwin` = ?,`isBFeeding` = ?,`isSupportNotif` = ?,`lastbfeeding` = ?,`hasSetBF` = ?,`birthweight` = ?,`birthlength` = ?,`birthhead` = ?,`birthplace` = ?,`fathername` = ?,`mothername` = ?,`birthphoto` = ?,`parentsphoto` = ?,`birthtime` = ? WHERE `pid` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Object entity) {
                bind(statement, (BabyProfile) entity);
            }

            public void bind(final SupportSQLiteStatement statement, final BabyProfile entity) {
                // Indexes 1 to 20 bind exactly as in the insert adapter; only index 21 is added,
                // for the WHERE clause.
                statement.bindLong(1, entity.getPid());
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                if (entity.getLastname() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getLastname());
                }
                if (entity.getGender() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getGender());
                }
                statement.bindDouble(5, entity.getBirthdate());
                if (entity.getPhoto() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindBlob(6, entity.getPhoto());
                }
                final Integer _tmp = entity.getTwin() == null ? null : (entity.getTwin() ? 1 : 0);
                if (_tmp == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, _tmp);
                }
                final Integer _tmp_1 = entity.getBFeeding() == null ? null : (entity.getBFeeding() ? 1 : 0);
                if (_tmp_1 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, _tmp_1);
                }
                final Integer _tmp_2 = entity.getSupportNotif() == null ? null : (entity.getSupportNotif() ? 1 : 0);
                if (_tmp_2 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, _tmp_2);
                }
                if (entity.getLastbfeeding() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindDouble(10, entity.getLastbfeeding());
                }
                final Integer _tmp_3 = entity.getHasSetBF() == null ? null : (entity.getHasSetBF() ? 1 : 0);
                if (_tmp_3 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, _tmp_3);
                }
                if (entity.getBirthweight() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindDouble(12, entity.getBirthweight());
                }
                if (entity.getBirthlength() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindDouble(13, entity.getBirthlength());
                }
                if (entity.getBirthhead() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindDouble(14, entity.getBirthhead());
                }
                if (entity.getBirthplace() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getBirthplace());
                }
                if (entity.getFathername() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getFathername());
                }
                if (entity.getMothername() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getMothername());
                }
                if (entity.getBirthPhoto() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindBlob(18, entity.getBirthPhoto());
                }
                if (entity.getParentsPhoto() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindBlob(19, entity.getParentsPhoto());
                }
                if (entity.getBirthtime() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.getBirthtime());
                }
                // The WHERE parameter: for a profile with pid 7, indexes 1 and 21 both get 7, so
                // row 7 is rewritten in place.
                statement.bindLong(21, entity.getPid());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "Delete from babyprofile";
            }
        };
        this.__preparedStmtOfUpdateBirthPhoto = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Parameter 1 is the blob and parameter 2 the pid, the same order in which
                // saveBlob binds them.
                return "UPDATE babyprofile set birthphoto = ? where pid = ?";
            }
        };
    }

    /**
     * Returns an empty list because every column maps to a primitive, String, Double, Boolean or
     * byte array handled inline, so no type converters are needed.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Inserts or replaces one profile and returns what the adapter's k() yields for it. The
     * finally makes __db.endTransaction() run even when the insert throws.
     */
    @Override
    public long insert(final BabyProfile model) {
        // Room check that this blocking call is not made from inside a suspending transaction; the
        // other methods begin with the same check.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // insertAndReturnId runs the compiled INSERT OR REPLACE with the entity bound and
            // hands back the id SQLite reports for the written row.
            final long _result = __insertAdapterOfBabyProfile.insertAndReturnId(model);
            // Marking success is what lets endTransaction commit; if the insert throws, this line
            // is skipped and the transaction is rolled back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List getAll() {
        // birthdate is returned multiplied by 1000: a stored 1700000000 comes back as
        // 1700000000000.0. Rows are sorted by name in ascending order, where SQLite puts NULL
        // names first. Only ten columns are selected, so fields such as birthplace, birthtime and
        // the birth and parents photos are not set on the returned objects.
        final String _sql = "SELECT pid, name, lastname, gender, birthdate * 1000 AS birthdate, photo, isTwin," +
                "birthweight,birthlength,birthhead FROM babyprofile ORDER BY name";
        // A pooled query with zero arguments; it must be handed back with release, which the
        // finally does after closing the cursor.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // false skips copying the cursor into memory and null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are fixed to the order of the SELECT list rather than looked up by
            // name, so reordering or adding a column in the SQL means renumbering these constants.
            final int _cursorIndexOfPid = 0;
            final int _cursorIndexOfName = 1;
            final int _cursorIndexOfLastname = 2;
            final int _cursorIndexOfGender = 3;
            final int _cursorIndexOfBirthdate = 4;
            final int _cursorIndexOfPhoto = 5;
            final int _cursorIndexOfTwin = 6;
            final int _cursorIndexOfBirthweight = 7;
            final int _cursorIndexOfBirthlength = 8;
            final int _cursorIndexOfBirthhead = 9;
            // Presized to the row count; an empty table gives an empty list, never null.
            final List<BabyProfile> _result = new ArrayList<BabyProfile>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final BabyProfile _item;
                _item = new BabyProfile();
                final int _tmpPid;
                // pid and birthdate are read with no NULL check, unlike the nullable columns that
                // follow.
                _tmpPid = _cursor.getInt(_cursorIndexOfPid);
                _item.setPid(_tmpPid);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                final String _tmpLastname;
                if (_cursor.isNull(_cursorIndexOfLastname)) {
                    _tmpLastname = null;
                } else {
                    _tmpLastname = _cursor.getString(_cursorIndexOfLastname);
                }
                _item.setLastname(_tmpLastname);
                final String _tmpGender;
                if (_cursor.isNull(_cursorIndexOfGender)) {
                    _tmpGender = null;
                } else {
                    _tmpGender = _cursor.getString(_cursorIndexOfGender);
                }
                _item.setGender(_tmpGender);
                final double _tmpBirthdate;
                _tmpBirthdate = _cursor.getDouble(_cursorIndexOfBirthdate);
                _item.setBirthdate(_tmpBirthdate);
                final byte[] _tmpPhoto;
                if (_cursor.isNull(_cursorIndexOfPhoto)) {
                    _tmpPhoto = null;
                } else {
                    _tmpPhoto = _cursor.getBlob(_cursorIndexOfPhoto);
                }
                _item.setPhoto(_tmpPhoto);
                final Boolean _tmpTwin;
                final Integer _tmp;
                // Two-step read: NULL stays null, otherwise any nonzero integer means true, so 1
                // or 2 map to true and only 0 maps to false.
                if (_cursor.isNull(_cursorIndexOfTwin)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfTwin);
                }
                if (_tmp == null) {
                    _tmpTwin = null;
                } else {
                    _tmpTwin = _tmp != 0;
                }
                _item.setTwin(_tmpTwin);
                final Double _tmpBirthweight;
                if (_cursor.isNull(_cursorIndexOfBirthweight)) {
                    _tmpBirthweight = null;
                } else {
                    _tmpBirthweight = _cursor.getDouble(_cursorIndexOfBirthweight);
                }
                _item.setBirthweight(_tmpBirthweight);
                final Double _tmpBirthlength;
                if (_cursor.isNull(_cursorIndexOfBirthlength)) {
                    _tmpBirthlength = null;
                } else {
                    _tmpBirthlength = _cursor.getDouble(_cursorIndexOfBirthlength);
                }
                _item.setBirthlength(_tmpBirthlength);
                final Double _tmpBirthhead;
                if (_cursor.isNull(_cursorIndexOfBirthhead)) {
                    _tmpBirthhead = null;
                } else {
                    _tmpBirthhead = _cursor.getDouble(_cursorIndexOfBirthhead);
                }
                _item.setBirthhead(_tmpBirthhead);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor before releasing the statement hands the pooled query back only
            // once its results are no longer read; both steps run even if mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void update(final BabyProfile model) {
        // Same transaction pattern as insert: the update commits only if handle returns without
        // throwing.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds the whole profile and runs the update; when no row has that pid,
            // nothing changes and no error is raised.
            __updateAdapterOfBabyProfile.handle(model);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public BabyProfile getById(final int id) {
        // Selects seventeen columns, including all three photo blobs, for the single row with the
        // given pid; birthdate again comes back multiplied by 1000.
        final String _sql = "SELECT pid, name, lastname, gender, birthdate * 1000 AS birthdate, photo, birthphoto," +
                " parentsphoto, birthplace, birthtime, hasSetBF, isBFeeding, lastbfeeding, isTwin, birthweight, birthlength," +
                " birthhead FROM babyprofile where pid=?";
        // One argument slot, filled below at index 1 with the requested id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes 0 to 16 follow the SELECT list order; any change to the SQL must keep them
            // aligned.
            final int _cursorIndexOfPid = 0;
            final int _cursorIndexOfName = 1;
            final int _cursorIndexOfLastname = 2;
            final int _cursorIndexOfGender = 3;
            final int _cursorIndexOfBirthdate = 4;
            final int _cursorIndexOfPhoto = 5;
            final int _cursorIndexOfBirthPhoto = 6;
            final int _cursorIndexOfParentsPhoto = 7;
            final int _cursorIndexOfBirthplace = 8;
            final int _cursorIndexOfBirthtime = 9;
            final int _cursorIndexOfHasSetBF = 10;
            final int _cursorIndexOfIsBFeeding = 11;
            final int _cursorIndexOfLastbfeeding = 12;
            final int _cursorIndexOfTwin = 13;
            final int _cursorIndexOfBirthweight = 14;
            final int _cursorIndexOfBirthlength = 15;
            final int _cursorIndexOfBirthhead = 16;
            final BabyProfile _result;
            // Only the first row is mapped and any further rows are ignored; when no row has this
            // pid, the method returns null rather than throwing.
            if (_cursor.moveToFirst()) {
                _result = new BabyProfile();
                final int _tmpPid;
                _tmpPid = _cursor.getInt(_cursorIndexOfPid);
                _result.setPid(_tmpPid);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _result.setName(_tmpName);
                final String _tmpLastname;
                if (_cursor.isNull(_cursorIndexOfLastname)) {
                    _tmpLastname = null;
                } else {
                    _tmpLastname = _cursor.getString(_cursorIndexOfLastname);
                }
                _result.setLastname(_tmpLastname);
                final String _tmpGender;
                if (_cursor.isNull(_cursorIndexOfGender)) {
                    _tmpGender = null;
                } else {
                    _tmpGender = _cursor.getString(_cursorIndexOfGender);
                }
                _result.setGender(_tmpGender);
                final double _tmpBirthdate;
                _tmpBirthdate = _cursor.getDouble(_cursorIndexOfBirthdate);
                _result.setBirthdate(_tmpBirthdate);
                final byte[] _tmpPhoto;
                if (_cursor.isNull(_cursorIndexOfPhoto)) {
                    _tmpPhoto = null;
                } else {
                    _tmpPhoto = _cursor.getBlob(_cursorIndexOfPhoto);
                }
                _result.setPhoto(_tmpPhoto);
                final byte[] _tmpBirthPhoto;
                if (_cursor.isNull(_cursorIndexOfBirthPhoto)) {
                    _tmpBirthPhoto = null;
                } else {
                    _tmpBirthPhoto = _cursor.getBlob(_cursorIndexOfBirthPhoto);
                }
                _result.setBirthPhoto(_tmpBirthPhoto);
                final byte[] _tmpParentsPhoto;
                if (_cursor.isNull(_cursorIndexOfParentsPhoto)) {
                    _tmpParentsPhoto = null;
                } else {
                    _tmpParentsPhoto = _cursor.getBlob(_cursorIndexOfParentsPhoto);
                }
                _result.setParentsPhoto(_tmpParentsPhoto);
                final String _tmpBirthplace;
                if (_cursor.isNull(_cursorIndexOfBirthplace)) {
                    _tmpBirthplace = null;
                } else {
                    _tmpBirthplace = _cursor.getString(_cursorIndexOfBirthplace);
                }
                _result.setBirthplace(_tmpBirthplace);
                final String _tmpBirthtime;
                if (_cursor.isNull(_cursorIndexOfBirthtime)) {
                    _tmpBirthtime = null;
                } else {
                    _tmpBirthtime = _cursor.getString(_cursorIndexOfBirthtime);
                }
                _result.setBirthtime(_tmpBirthtime);
                final Boolean _tmpHasSetBF;
                // Same nullable Boolean decoding as isTwin in getAll: NULL stays null, and nonzero
                // means true.
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfHasSetBF)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfHasSetBF);
                }
                if (_tmp == null) {
                    _tmpHasSetBF = null;
                } else {
                    _tmpHasSetBF = _tmp != 0;
                }
                _result.setHasSetBF(_tmpHasSetBF);
                final Boolean _tmpBFeeding;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfIsBFeeding)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsBFeeding);
                }
                if (_tmp_1 == null) {
                    _tmpBFeeding = null;
                } else {
                    _tmpBFeeding = _tmp_1 != 0;
                }
                _result.setBFeeding(_tmpBFeeding);
                final Double _tmpLastbfeeding;
                if (_cursor.isNull(_cursorIndexOfLastbfeeding)) {
                    _tmpLastbfeeding = null;
                } else {
                    _tmpLastbfeeding = _cursor.getDouble(_cursorIndexOfLastbfeeding);
                }
                _result.setLastbfeeding(_tmpLastbfeeding);
                final Boolean _tmpTwin;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfTwin)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfTwin);
                }
                if (_tmp_2 == null) {
                    _tmpTwin = null;
                } else {
                    _tmpTwin = _tmp_2 != 0;
                }
                _result.setTwin(_tmpTwin);
                final Double _tmpBirthweight;
                if (_cursor.isNull(_cursorIndexOfBirthweight)) {
                    _tmpBirthweight = null;
                } else {
                    _tmpBirthweight = _cursor.getDouble(_cursorIndexOfBirthweight);
                }
                _result.setBirthweight(_tmpBirthweight);
                final Double _tmpBirthlength;
                if (_cursor.isNull(_cursorIndexOfBirthlength)) {
                    _tmpBirthlength = null;
                } else {
                    _tmpBirthlength = _cursor.getDouble(_cursorIndexOfBirthlength);
                }
                _result.setBirthlength(_tmpBirthlength);
                final Double _tmpBirthhead;
                if (_cursor.isNull(_cursorIndexOfBirthhead)) {
                    _tmpBirthhead = null;
                } else {
                    _tmpBirthhead = _cursor.getDouble(_cursorIndexOfBirthhead);
                }
                _result.setBirthhead(_tmpBirthhead);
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
    public BabyProfile getByIdWithoutPhoto(final int id) {
        // Same row as getById but without the three blob columns, so photo, birthPhoto and
        // parentsPhoto stay unset on the result, and no image data is read from the database.
        final String _sql = "SELECT pid, name, lastname, gender, birthdate * 1000 AS birthdate, birthplace," +
                " birthtime, hasSetBF, isBFeeding, lastbfeeding, isTwin, birthweight, birthlength, birthhead FROM " +
                "babyprofile where pid=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfPid = 0;
            final int _cursorIndexOfName = 1;
            final int _cursorIndexOfLastname = 2;
            final int _cursorIndexOfGender = 3;
            final int _cursorIndexOfBirthdate = 4;
            // Indexes here are three lower than in getById from birthplace on, because the photo
            // columns are absent: birthplace is 5 here and 8 there.
            final int _cursorIndexOfBirthplace = 5;
            final int _cursorIndexOfBirthtime = 6;
            final int _cursorIndexOfHasSetBF = 7;
            final int _cursorIndexOfIsBFeeding = 8;
            final int _cursorIndexOfLastbfeeding = 9;
            final int _cursorIndexOfTwin = 10;
            final int _cursorIndexOfBirthweight = 11;
            final int _cursorIndexOfBirthlength = 12;
            final int _cursorIndexOfBirthhead = 13;
            final BabyProfile _result;
            // Returns null for a missing pid, as getById does.
            if (_cursor.moveToFirst()) {
                _result = new BabyProfile();
                final int _tmpPid;
                _tmpPid = _cursor.getInt(_cursorIndexOfPid);
                _result.setPid(_tmpPid);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _result.setName(_tmpName);
                final String _tmpLastname;
                if (_cursor.isNull(_cursorIndexOfLastname)) {
                    _tmpLastname = null;
                } else {
                    _tmpLastname = _cursor.getString(_cursorIndexOfLastname);
                }
                _result.setLastname(_tmpLastname);
                final String _tmpGender;
                if (_cursor.isNull(_cursorIndexOfGender)) {
                    _tmpGender = null;
                } else {
                    _tmpGender = _cursor.getString(_cursorIndexOfGender);
                }
                _result.setGender(_tmpGender);
                final double _tmpBirthdate;
                _tmpBirthdate = _cursor.getDouble(_cursorIndexOfBirthdate);
                _result.setBirthdate(_tmpBirthdate);
                final String _tmpBirthplace;
                if (_cursor.isNull(_cursorIndexOfBirthplace)) {
                    _tmpBirthplace = null;
                } else {
                    _tmpBirthplace = _cursor.getString(_cursorIndexOfBirthplace);
                }
                _result.setBirthplace(_tmpBirthplace);
                final String _tmpBirthtime;
                if (_cursor.isNull(_cursorIndexOfBirthtime)) {
                    _tmpBirthtime = null;
                } else {
                    _tmpBirthtime = _cursor.getString(_cursorIndexOfBirthtime);
                }
                _result.setBirthtime(_tmpBirthtime);
                final Boolean _tmpHasSetBF;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfHasSetBF)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfHasSetBF);
                }
                if (_tmp == null) {
                    _tmpHasSetBF = null;
                } else {
                    _tmpHasSetBF = _tmp != 0;
                }
                _result.setHasSetBF(_tmpHasSetBF);
                final Boolean _tmpBFeeding;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfIsBFeeding)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsBFeeding);
                }
                if (_tmp_1 == null) {
                    _tmpBFeeding = null;
                } else {
                    _tmpBFeeding = _tmp_1 != 0;
                }
                _result.setBFeeding(_tmpBFeeding);
                final Double _tmpLastbfeeding;
                if (_cursor.isNull(_cursorIndexOfLastbfeeding)) {
                    _tmpLastbfeeding = null;
                } else {
                    _tmpLastbfeeding = _cursor.getDouble(_cursorIndexOfLastbfeeding);
                }
                _result.setLastbfeeding(_tmpLastbfeeding);
                final Boolean _tmpTwin;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfTwin)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfTwin);
                }
                if (_tmp_2 == null) {
                    _tmpTwin = null;
                } else {
                    _tmpTwin = _tmp_2 != 0;
                }
                _result.setTwin(_tmpTwin);
                final Double _tmpBirthweight;
                if (_cursor.isNull(_cursorIndexOfBirthweight)) {
                    _tmpBirthweight = null;
                } else {
                    _tmpBirthweight = _cursor.getDouble(_cursorIndexOfBirthweight);
                }
                _result.setBirthweight(_tmpBirthweight);
                final Double _tmpBirthlength;
                if (_cursor.isNull(_cursorIndexOfBirthlength)) {
                    _tmpBirthlength = null;
                } else {
                    _tmpBirthlength = _cursor.getDouble(_cursorIndexOfBirthlength);
                }
                _result.setBirthlength(_tmpBirthlength);
                final Double _tmpBirthhead;
                if (_cursor.isNull(_cursorIndexOfBirthhead)) {
                    _tmpBirthhead = null;
                } else {
                    _tmpBirthhead = _cursor.getDouble(_cursorIndexOfBirthhead);
                }
                _result.setBirthhead(_tmpBirthhead);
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
    public List getAllWithoutPhotos() {
        // Same rows and order as getAll but without the photo column, so isTwin moves from index 6
        // to 5, and the photo field of every result stays unset.
        final String _sql = "SELECT pid, name, lastname, gender, birthdate * 1000 AS birthdate, isTwin," +
                "birthweight,birthlength,birthhead FROM babyprofile ORDER BY name";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfPid = 0;
            final int _cursorIndexOfName = 1;
            final int _cursorIndexOfLastname = 2;
            final int _cursorIndexOfGender = 3;
            final int _cursorIndexOfBirthdate = 4;
            final int _cursorIndexOfTwin = 5;
            final int _cursorIndexOfBirthweight = 6;
            final int _cursorIndexOfBirthlength = 7;
            final int _cursorIndexOfBirthhead = 8;
            // Empty table gives an empty list, never null.
            final List<BabyProfile> _result = new ArrayList<BabyProfile>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final BabyProfile _item;
                _item = new BabyProfile();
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
                final String _tmpLastname;
                if (_cursor.isNull(_cursorIndexOfLastname)) {
                    _tmpLastname = null;
                } else {
                    _tmpLastname = _cursor.getString(_cursorIndexOfLastname);
                }
                _item.setLastname(_tmpLastname);
                final String _tmpGender;
                if (_cursor.isNull(_cursorIndexOfGender)) {
                    _tmpGender = null;
                } else {
                    _tmpGender = _cursor.getString(_cursorIndexOfGender);
                }
                _item.setGender(_tmpGender);
                final double _tmpBirthdate;
                _tmpBirthdate = _cursor.getDouble(_cursorIndexOfBirthdate);
                _item.setBirthdate(_tmpBirthdate);
                final Boolean _tmpTwin;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfTwin)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfTwin);
                }
                if (_tmp == null) {
                    _tmpTwin = null;
                } else {
                    _tmpTwin = _tmp != 0;
                }
                _item.setTwin(_tmpTwin);
                final Double _tmpBirthweight;
                if (_cursor.isNull(_cursorIndexOfBirthweight)) {
                    _tmpBirthweight = null;
                } else {
                    _tmpBirthweight = _cursor.getDouble(_cursorIndexOfBirthweight);
                }
                _item.setBirthweight(_tmpBirthweight);
                final Double _tmpBirthlength;
                if (_cursor.isNull(_cursorIndexOfBirthlength)) {
                    _tmpBirthlength = null;
                } else {
                    _tmpBirthlength = _cursor.getDouble(_cursorIndexOfBirthlength);
                }
                _item.setBirthlength(_tmpBirthlength);
                final Double _tmpBirthhead;
                if (_cursor.isNull(_cursorIndexOfBirthhead)) {
                    _tmpBirthhead = null;
                } else {
                    _tmpBirthhead = _cursor.getDouble(_cursorIndexOfBirthhead);
                }
                _item.setBirthhead(_tmpBirthhead);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void delete(final BabyProfile model) {
        // Same transaction pattern as insert and update; the delete is rolled back if handle
        // throws.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Only the pid of model is used to pick the row.
            __deleteAdapterOfBabyProfile.handle(model);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void saveBlob(final int pid, final byte[] image) {
        __db.assertNotSuspendingTransaction();
        // Takes the shared compiled statement; the finally hands it back with release so later
        // calls can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBirthPhoto.acquire();
        int _argIndex = 1;
        // A null image binds NULL, which clears the birthphoto column of that row.
        if (image == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindBlob(_argIndex, image);
        }
        _argIndex = 2;
        // pid fills the WHERE parameter; a pid with no row updates nothing, and the affected-row
        // count is discarded.
        _stmt.bindLong(_argIndex, pid);
        __db.beginTransaction();
        try {
            // Only the execution runs inside the transaction; the binds above happen before it
            // begins.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after endTransaction on both the success and failure paths.
            __preparedStmtOfUpdateBirthPhoto.release(_stmt);
        }
    }
}
