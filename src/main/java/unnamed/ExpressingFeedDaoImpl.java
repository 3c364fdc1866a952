/*
 * Stores expressing-feed moments in the baby_expressingfeed table through Room and reads them back
 * as ExpressingMoment objects. Each write goes through a prebuilt adapter or shared statement
 * inside its own transaction. Each read takes a pooled RoomSQLiteQuery, walks the cursor by column
 * position, and closes the cursor and releases the query in a finally block. Read queries report
 * startdate as creationDate times 1000 and, where they have an amount column, set it to leftAmount
 * plus rightAmount. The per-child reads with a tracker type also fetch a note from tracker_detail.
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

import com.hp.babyplus.model.ExpressingMoment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ExpressingFeedDaoImpl implements ExpressingDao {
    public final RoomDatabase database;
    /**
     * The adapters and the shared delete statement are built once in the constructor and reused by
     * every call on this DAO.
     */
    public final EntityInsertionAdapter insertAdapter;
    public final EntityDeletionOrUpdateAdapter deleteAdapter;
    public final EntityDeletionOrUpdateAdapter updateAdapter;
    public final SharedSQLiteStatement deleteByBabyStatement;

    public ExpressingFeedDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter(database) {

            @Override
            public String createQuery() {
                // The last placeholder goes through nullif, so an entity whose pk is 0 inserts
                // NULL into the pk column instead of 0.
                return "INSERT OR ABORT INTO `baby_expressingfeed` (`babyid`,`creationDate`,`amount`,`leftAmount`,`rightAmount`,`expressingSide`,`pk`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object value) {
                bindValues(statement, (ExpressingFeed) value);
            }

            // Placeholders are bound in the column order of the INSERT above; the four nullable
            // fields bind SQL NULL when unset.
            public void bindValues(SupportSQLiteStatement statement, ExpressingFeed entity) {
                statement.bindLong(1, entity.getBabyid());
                statement.bindDouble(2, entity.getCreationDate());
                if (entity.getAmount() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindDouble(3, entity.getAmount());
                }
                if (entity.getLeftAmount() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindDouble(4, entity.getLeftAmount());
                }
                if (entity.getRightAmount() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindDouble(5, entity.getRightAmount());
                }
                if (entity.getExpressingSide() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getExpressingSide());
                }
                statement.bindLong(7, entity.getPk());
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter(database) {

            @Override
            public String createQuery() {
                // Only the pk identifies the row to delete; the entity's other fields are ignored.
                return "DELETE FROM `baby_expressingfeed` WHERE `pk` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object value) {
                bindValues(statement, (ExpressingFeed) value);
            }

            public void bindValues(SupportSQLiteStatement statement, ExpressingFeed entity) {
                statement.bindLong(1, entity.getPk());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {

            @Override
            public String createQuery() {
                // UPDATE OR REPLACE rewrites every column, pk included, so the statement has eight
                // placeholders: seven for SET and one for WHERE.
                return "UPDATE OR REPLACE `baby_expressingfeed` SET `babyid` = ?,`creationDate` = ?,`amount` = ?,`leftAmount` = ?,`rightAmount` = ?,`expressingSide` = ?,`pk` = ? WHERE `pk` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object value) {
                bindValues(statement, (ExpressingFeed) value);
            }

            public void bindValues(SupportSQLiteStatement statement, ExpressingFeed entity) {
                statement.bindLong(1, entity.getBabyid());
                statement.bindDouble(2, entity.getCreationDate());
                if (entity.getAmount() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindDouble(3, entity.getAmount());
                }
                if (entity.getLeftAmount() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindDouble(4, entity.getLeftAmount());
                }
                if (entity.getRightAmount() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindDouble(5, entity.getRightAmount());
                }
                if (entity.getExpressingSide() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getExpressingSide());
                }
                // The pk is bound twice: slot 7 sets the column and slot 8 selects the row by the
                // same value, so the key itself never changes.
                statement.bindLong(7, entity.getPk());
                statement.bindLong(8, entity.getPk());
            }
        };
        this.deleteByBabyStatement = new SharedSQLiteStatement(database) {

            @Override
            public String createQuery() {
                // Deletes all of one baby's rows in a single statement; deleteByBaby binds the
                // baby id.
                return "DELETE FROM baby_expressingfeed where babyid = ?";
            }
        };
    }

    /**
     * This DAO needs no type converters, so the list is empty.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public long insert(final ExpressingFeed moment) {
        // Room's check that the call is not made from within a suspending transaction; it runs
        // before the transaction opens.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns the row id the insert produced; the transaction is marked successful only
            // after the insert returns, so an exception rolls it back.
            long n = this.insertAdapter.insertAndReturnId(moment);
            this.database.setTransactionSuccessful();
            return n;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List getAll() {
        // Each row pairs the pk with startdate (creationDate times 1000, so 12.5 becomes 12500)
        // and a total amount. Rows come back newest first, and rows with the same startdate have
        // the higher pk first.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT baby_expressingfeed.pk AS momentId, baby_expressingfeed.creationDate * 1000 AS startdate, baby_expressingfeed.leftAmount + baby_expressingfeed.rightAmount AS amount, baby_expressingfeed.leftAmount as leftAmount, baby_expressingfeed.rightAmount as rightAmount, baby_expressingfeed.babyid as babyid FROM baby_expressingfeed ORDER By startdate DESC, momentId DESC", 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, acquire, false, null);
        try {
            final ArrayList list = new ArrayList<ExpressingMoment>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Cursor positions follow the SELECT list: 0 momentId, 1 startdate, 2 amount, 3
                // leftAmount, 4 rightAmount, 5 babyid.
                final ExpressingMoment expressingMoment = new ExpressingMoment(cursor.getLong(0), cursor.getLong(1), null, null, cursor.getDouble(3), cursor.getDouble(4), null);
                // In SQL, adding NULL gives NULL, so when either side amount is NULL the sum is
                // NULL and the moment's amount stays null.
                expressingMoment.setAmount(cursor.isNull(2) ? null : Double.valueOf(cursor.getDouble(2)));
                expressingMoment.setBabyid(cursor.isNull(5) ? null : Integer.valueOf(cursor.getInt(5)));
                list.add(expressingMoment);
            }
            return list;
        } finally {
            cursor.close();
            acquire.release();
        }
    }

    @Override
    public boolean exists(final long pk) {
        // EXISTS yields a single row holding 1 or 0, so reading column 0 as non-zero gives the
        // answer.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT EXISTS (SELECT 1 FROM baby_expressingfeed WHERE pk = ? LIMIT 1)", 1);
        acquire.bindLong(1, pk);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, acquire, false, null);
        try {
            boolean exists = false;
            if (cursor.moveToFirst()) {
                exists = cursor.getInt(0) != 0;
            }
            return exists;
        } finally {
            cursor.close();
            acquire.release();
        }
    }

    @Override
    public int getCount(final Integer babyId) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(pk) FROM baby_expressingfeed WHERE baby_expressingfeed.babyid = ? ", 1);
        // A null babyId is bound as NULL; babyid = NULL never matches in SQL, so the count is then
        // 0.
        if (babyId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindLong(1, babyId.intValue());
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, acquire, false, null);
        try {
            int count = 0;
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            return count;
        } finally {
            cursor.close();
            acquire.release();
        }
    }

    @Override
    public List getAllForChild(final int babyId) {
        // Unlike getAll, this selects only the pk, startdate and the two side amounts for one
        // child, with no total and no ORDER BY, so row order is whatever SQLite returns.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT baby_expressingfeed.pk AS momentId, baby_expressingfeed.creationDate * 1000 AS startdate, baby_expressingfeed.leftAmount as leftAmount, baby_expressingfeed.rightAmount as rightAmount FROM baby_expressingfeed WHERE baby_expressingfeed.babyid = ?", 1);
        acquire.bindLong(1, babyId);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, acquire, false, null);
        try {
            final ArrayList list = new ArrayList<ExpressingMoment>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Columns 2 and 3 are leftAmount and rightAmount; amount and note are left unset.
                list.add(new ExpressingMoment(cursor.getLong(0), cursor.getLong(1), null, null, cursor.getDouble(2), cursor.getDouble(3), null));
            }
            return list;
        } finally {
            cursor.close();
            acquire.release();
        }
    }

    @Override
    public void delete(final ExpressingFeed moment) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle runs the DELETE by pk for the given entity inside the transaction opened
            // above.
            this.deleteAdapter.handle(moment);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteByBaby(final int babyId) {
        this.database.assertNotSuspendingTransaction();
        // The shared statement is acquired and bound before the transaction, and released in the
        // finally block after the transaction ends, so it is returned even if the delete throws.
        final SupportSQLiteStatement statement = this.deleteByBabyStatement.acquire();
        statement.bindLong(1, babyId);
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteByBabyStatement.release(statement);
        }
    }

    @Override
    public int update(final ExpressingFeed moment) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns the number of rows the update changed, 0 when no row has that pk.
            int n = this.updateAdapter.handle(moment);
            this.database.setTransactionSuccessful();
            return n;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List getForChild(final int babyId, final int trackerType) {
        // LEFT OUTER JOIN keeps moments that have no tracker_detail row, with a NULL note. The
        // tracker type is in the ON clause rather than in WHERE, so a detail row of another
        // tracker type does not remove the moment.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT baby_expressingfeed.pk AS momentId, baby_expressingfeed.creationDate * 1000 AS startdate, baby_expressingfeed.leftAmount + baby_expressingfeed.rightAmount AS amount, baby_expressingfeed.leftAmount as leftAmount, baby_expressingfeed.rightAmount as rightAmount, tracker_detail.trackerDescription AS note FROM baby_expressingfeed LEFT OUTER JOIN tracker_detail ON baby_expressingfeed.pk = tracker_detail.trackerDetailId AND tracker_detail.trackerType = ? WHERE baby_expressingfeed.babyid = ? ORDER By startdate DESC, momentId DESC", 2);
        // Placeholders are bound in text order: the tracker type in the join comes first, then the
        // baby id in WHERE.
        acquire.bindLong(1, trackerType);
        acquire.bindLong(2, babyId);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, acquire, false, null);
        try {
            final ArrayList list = new ArrayList<ExpressingMoment>(cursor.getCount());
            while (cursor.moveToNext()) {
                final long momentId = cursor.getLong(0);
                final long startDate = cursor.getLong(1);
                final double leftAmount = cursor.getDouble(3);
                final double rightAmount = cursor.getDouble(4);
                String note;
                // The note column is NULL for a moment without a matching detail row, and the
                // moment's note is then null.
                if (cursor.isNull(5)) {
                    note = null;
                }
                else {
                    note = cursor.getString(5);
                }
                final ExpressingMoment expressingMoment = new ExpressingMoment(momentId, startDate, null, null, leftAmount, rightAmount, note);
                // Same NULL-propagating total as in getAll.
                expressingMoment.setAmount(cursor.isNull(2) ? null : Double.valueOf(cursor.getDouble(2)));
                list.add(expressingMoment);
            }
            return list;
        } finally {
            cursor.close();
            acquire.release();
        }
    }

    @Override
    public ExpressingMoment getLatest(final int babyId, final int trackerType, final long startTime, final long endTime) {
        // The subquery finds this baby's greatest creationDate between startTime and endTime,
        // inclusive, compared with the stored value rather than the times-1000 startdate. The
        // outer query returns one row with that creationDate, the highest pk among ties.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT baby_expressingfeed.pk AS momentId, baby_expressingfeed.creationDate * 1000 AS startdate,baby_expressingfeed.leftAmount,baby_expressingfeed.leftAmount + baby_expressingfeed.rightAmount AS amount, baby_expressingfeed.leftAmount as leftAmount, baby_expressingfeed.rightAmount as rightAmount,tracker_detail.trackerDescription AS note FROM baby_expressingfeed LEFT OUTER JOIN tracker_detail ON baby_expressingfeed.pk = tracker_detail.trackerDetailId AND tracker_detail.trackerType = ? WHERE creationDate = (SELECT MAX(creationDate) FROM baby_expressingfeed WHERE baby_expressingfeed.babyid = ? AND creationDate BETWEEN ? AND ?) AND baby_expressingfeed.babyid = ? ORDER By momentId DESC LIMIT 1", 5);
        // Five placeholders in text order: tracker type, baby id and the two bounds for the
        // subquery, then the baby id again for the outer WHERE.
        acquire.bindLong(1, trackerType);
        acquire.bindLong(2, babyId);
        acquire.bindLong(3, startTime);
        acquire.bindLong(4, endTime);
        acquire.bindLong(5, babyId);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, acquire, false, null);
        try {
            if (cursor.moveToFirst()) {
                final long momentId = cursor.getLong(0);
                final long startDate = cursor.getLong(1);
                // The SELECT list names leftAmount twice: position 2 is the unaliased column and
                // positions 4 and 5 are the aliased left and right amounts. So left is read from 2
                // and right from 5, and position 4 is not read.
                final double leftAmount = cursor.getDouble(2);
                final double rightAmount = cursor.getDouble(5);
                String note;
                if (cursor.isNull(6)) {
                    note = null;
                }
                else {
                    note = cursor.getString(6);
                }
                final ExpressingMoment expressingMoment = new ExpressingMoment(momentId, startDate, null, null, leftAmount, rightAmount, note);
                Double amount;
                // Position 3 holds the left-plus-right total, NULL when either side is NULL.
                if (cursor.isNull(3)) {
                    amount = null;
                }
                else {
                    amount = cursor.getDouble(3);
                }
                expressingMoment.setAmount(amount);
                return expressingMoment;
            }
            // Returns null when no moment of this baby falls between startTime and endTime.
            return null;
        }
        finally {
            cursor.close();
            acquire.release();
        }
    }
}
