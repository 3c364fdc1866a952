/*
 * Maps MediaFile objects to and from the media_files table with Room's adapters and cursor
 * helpers. The constructor builds three statement adapters, for insert, delete and update, and
 * each binds entity fields to positional placeholders. Every write runs one adapter between
 * beginTransaction, setTransactionSuccessful and endTransaction. Every read acquires a
 * RoomSQLiteQuery, binds its arguments, runs the query through DBUtil and copies each column by
 * name into a new object. The two single-row lookups build MediaFile, and the three list reads
 * build MediaModel. All eight methods work on the same __db and check first that no suspending
 * transaction is active.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the `media_files` table. Each write runs in its own transaction. Each read closes
 * its cursor and releases its statement in a finally block.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MediaFilesDaoImpl implements MediaFilesDao {
    // Shared by the three adapters and every query in this class; each method calls
    // assertNotSuspendingTransaction on it before touching the table.
    public final RoomDatabase __db;

    // Insert uses INSERT OR REPLACE, so a conflicting row is replaced rather than causing a
    // failure.
    public final EntityInsertionAdapter __insertionAdapterOfFile;

    // Built in the constructor and used only by delete; its statement binds the filename at index
    // 1 and nothing else.
    public final EntityDeletionOrUpdateAdapter __deletionAdapterOfFile;

    // Used only by update; it binds seven values, the six columns and then the filename again as
    // the WHERE key.
    public final EntityDeletionOrUpdateAdapter __updateAdapterOfFile;

    // Stores rdb as __db and builds the three adapters from it; no query runs here, and the
    // adapters' SQL is used only when insert, delete or update is called.
    public MediaFilesDaoImpl(RoomDatabase rdb) {
        this.__db = rdb;
        this.__insertionAdapterOfFile = new EntityInsertionAdapter(rdb) {
            @Override
            public String createQuery() {
                // The placeholder order must match bind indices 1 to 6 below. If the column list
                // changes, the indices must change with it.
                return "INSERT OR REPLACE INTO `media_files` (`filename`,`uploaded`,`timestamp`,`deleted`,`babyid`,`fileType`) VALUES (?,?,?,?,?,?)";
            }

            // Room passes the entity in as Object, so passing anything but a MediaFile fails with
            // ClassCastException before any value is bound.
            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                bindEntity(statement, (MediaFile) entity);
            }

            // Binds by 1-based position in the INSERT column list: filename 1, uploaded 2,
            // timestamp 3, deleted 4, babyid 5, fileType 6. A null String field becomes SQL NULL,
            // not an empty string.
            public void bindEntity(SupportSQLiteStatement statement, MediaFile entity) {
                if (entity.getFilename() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getFilename());
                }
                // uploaded and babyId are primitives and are bound without a null branch. The
                // other four fields are nullable and are checked first.
                statement.bindLong(2, entity.getUploaded());
                if (entity.getTimestamp() == null) {
                    statement.bindNull(3);
                } else {
                    // bindDouble keeps any fraction of the timestamp; find and findByTitle read it
                    // back unchanged with getDouble.
                    statement.bindDouble(3, entity.getTimestamp());
                }
                if (entity.getDeleted() == null) {
                    statement.bindNull(4);
                } else {
                    // deleted is stored as its int value.
                    statement.bindLong(4, entity.getDeleted().intValue());
                }
                // The int babyId widens to long for bindLong, and every int value fits.
                statement.bindLong(5, entity.getBabyId());
                if (entity.getFileType() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getFileType());
                }
            }
        };
        // The single placeholder is the filename, so the entity passed to delete needs only a
        // filename to pick its row.
        this.__deletionAdapterOfFile = new EntityDeletionOrUpdateAdapter(rdb) {
            @Override
            public String createQuery() {
                // Every row with this filename is removed, whichever baby it belongs to, because
                // babyid is not part of the condition.
                return "DELETE FROM `media_files` WHERE `filename` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                bindEntity(statement, (MediaFile) entity);
            }

            // Binds only index 1, which matches the one placeholder; the other fields of the
            // entity are never read.
            public void bindEntity(SupportSQLiteStatement statement, MediaFile entity) {
                if (entity.getFilename() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getFilename());
                }
            }
        };
        // The SET list repeats the insert's column order, so indices 1 to 6 bind the same values
        // in the same positions as the insertion adapter does.
        this.__updateAdapterOfFile = new EntityDeletionOrUpdateAdapter(rdb) {
            @Override
            public String createQuery() {
                // The WHERE key at index 7 comes from the same entity's filename as the SET value
                // at index 1. The update can therefore only reach the row that already has this
                // filename, so it cannot rename a file.
                return "UPDATE OR REPLACE `media_files` SET `filename` = ?,`uploaded` = ?,`timestamp` = ?,`deleted` = ?,`babyid` = ?,`fileType` = ? WHERE `filename` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                bindEntity(statement, (MediaFile) entity);
            }

            public void bindEntity(SupportSQLiteStatement statement, MediaFile entity) {
                if (entity.getFilename() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getFilename());
                }
                statement.bindLong(2, entity.getUploaded());
                if (entity.getTimestamp() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindDouble(3, entity.getTimestamp());
                }
                if (entity.getDeleted() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, entity.getDeleted().intValue());
                }
                statement.bindLong(5, entity.getBabyId());
                if (entity.getFileType() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getFileType());
                }
                // WHERE clause key
                if (entity.getFilename() == null) {
                    // With a null filename this binds NULL, and WHERE filename = NULL is never
                    // true, so such an update touches no row and update returns 0.
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getFilename());
                }
            }
        };
    }

    // Callers cannot add to this list; Collections.emptyList() is immutable.
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    // Looks a file up by name across all babies. Unlike find, babyid is not part of the match, and
    // rows marked deleted are returned as well.
    @Override
    public MediaFile findByTitle(String filename) {
        // Matches on filename only and returns the first row, or null if none match. A null
        // filename never matches, because `= NULL` is never true in SQL.
        RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire("SELECT * FROM media_files WHERE media_files.filename = ?", 1);
        // The one placeholder is bound before the query runs, either to NULL or to the name.
        if (filename == null) _stmt.bindNull(1);
        else _stmt.bindString(1, filename);
        // Room check: this query must not run inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        // Stays null unless the cursor has a first row.
        MediaFile result = null;
        // The false and null arguments tell DBUtil.query not to copy the cursor and to use no
        // cancellation signal.
        Cursor cur = DBUtil.query(__db, _stmt, false, null);
        try {
            // Indices are looked up by name, so the column order of `SELECT *` does not matter.
            final int filenameIndex = CursorUtil.getColumnIndexOrThrow(cur, "filename");
            final int uploadedIndex = CursorUtil.getColumnIndexOrThrow(cur, "uploaded");
            final int timestampIndex = CursorUtil.getColumnIndexOrThrow(cur, "timestamp");
            final int deletedIndex = CursorUtil.getColumnIndexOrThrow(cur, "deleted");
            final int babyIdIndex = CursorUtil.getColumnIndexOrThrow(cur, "babyid");
            final int fileTypeIndex = CursorUtil.getColumnIndexOrThrow(cur, "fileType");
            // moveToFirst returns false for an empty result, so no MediaFile is built and null is
            // returned. Rows after the first are never read.
            if (cur.moveToFirst()) {
                final String itemFilename;
                if (cur.isNull(filenameIndex)) {
                    itemFilename = null;
                } else {
                    itemFilename = cur.getString(filenameIndex);
                }
                final int itemUploaded;
                // uploaded and babyid are primitives in MediaFile, so they are read with getInt
                // and no isNull check, unlike the four nullable columns.
                itemUploaded = cur.getInt(uploadedIndex);
                final Double itemTimestamp;
                if (cur.isNull(timestampIndex)) {
                    itemTimestamp = null;
                } else {
                    // The single-row queries read timestamp as a Double into MediaFile. The list
                    // queries read it as a Long into MediaModel.
                    itemTimestamp = cur.getDouble(timestampIndex);
                }
                final Integer itemDeleted;
                if (cur.isNull(deletedIndex)) {
                    itemDeleted = null;
                } else {
                    // A NULL deleted stays null rather than being mapped to 0 or 1.
                    itemDeleted = cur.getInt(deletedIndex);
                }
                final int itemBabyId;
                itemBabyId = cur.getInt(babyIdIndex);
                final String itemFileType;
                if (cur.isNull(fileTypeIndex)) {
                    itemFileType = null;
                } else {
                    itemFileType = cur.getString(fileTypeIndex);
                }
                // MediaFile takes uploaded before deleted. MediaModel takes them in the opposite
                // order.
                result = new MediaFile(itemFilename, itemUploaded, itemTimestamp, itemDeleted, itemBabyId, itemFileType);
            }
        } finally {
            // Runs even if reading throws, so the cursor and statement are never left open.
            cur.close();
            _stmt.release();
        }
        return result;
    }

    // Returns the visible files as MediaModel items in the query's order. The result is a raw
    // List, so callers cast each item to MediaModel.
    @Override
    public List getAll() {
        // Rows whose deleted is NULL are also excluded, since NULL = '0' is not true. In SQLite,
        // NULL timestamps sort last under DESC.
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire("SELECT * FROM media_files WHERE deleted = '0' order by timestamp DESC", 0);
        __db.assertNotSuspendingTransaction();
        Cursor allcursor = DBUtil.query(__db, _stmt, false, null);
        // Declared before the try so that it can be returned after the finally block has closed
        // the cursor.
        List<MediaModel> models;
        try {
            final int filenameIndex = CursorUtil.getColumnIndexOrThrow(allcursor, "filename");
            final int uploadedIndex = CursorUtil.getColumnIndexOrThrow(allcursor, "uploaded");
            final int timestampIndex = CursorUtil.getColumnIndexOrThrow(allcursor, "timestamp");
            final int deletedIndex = CursorUtil.getColumnIndexOrThrow(allcursor, "deleted");
            final int babyIdIndex = CursorUtil.getColumnIndexOrThrow(allcursor, "babyid");
            final int fileTypeIndex = CursorUtil.getColumnIndexOrThrow(allcursor, "fileType");
            // Sized to the row count so the list does not grow while filling.
            models = new ArrayList<>(allcursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row one and
            // each row is visited once. With no rows the loop never runs and an empty list is
            // returned.
            while (allcursor.moveToNext()) {
                final String itemFilename;
                if (allcursor.isNull(filenameIndex)) {
                    itemFilename = null;
                } else {
                    itemFilename = allcursor.getString(filenameIndex);
                }
                final int itemUploaded;
                itemUploaded = allcursor.getInt(uploadedIndex);
                final Long itemTimestamp;
                if (allcursor.isNull(timestampIndex)) {
                    itemTimestamp = null;
                } else {
                    // getLong drops any fraction of a stored REAL timestamp: a value written as
                    // 1700.5 by the adapters comes back here as 1700.
                    itemTimestamp = allcursor.getLong(timestampIndex);
                }
                final Integer itemDeleted;
                if (allcursor.isNull(deletedIndex)) {
                    itemDeleted = null;
                } else {
                    itemDeleted = allcursor.getInt(deletedIndex);
                }
                final int itemBabyId;
                itemBabyId = allcursor.getInt(babyIdIndex);
                final String itemFileType;
                if (allcursor.isNull(fileTypeIndex)) {
                    itemFileType = null;
                } else {
                    itemFileType = allcursor.getString(fileTypeIndex);
                }
                // Argument order: filename, deleted, uploaded, timestamp, babyId, fileType.
                models.add(new MediaModel(itemFilename, itemDeleted, itemUploaded, itemTimestamp, itemBabyId, itemFileType));
            }
        } finally {
            // These run whether or not the loop throws. release hands the statement back to Room's
            // query pool, so _stmt must not be used after it.
            allcursor.close();
            _stmt.release();
        }
        // Reached only when the try block finished, so models here is the filled list and never
        // null; an exception in the loop propagates after cleanup.
        return models;
    }

    // Wraps the single insert in an explicit transaction, so the write is committed by
    // endTransaction only when it has been marked successful.
    @Override
    public long insert(MediaFile obj) {
        // If the adapter call throws, setTransactionSuccessful is skipped and endTransaction rolls
        // the insert back.
        this.__db.assertNotSuspendingTransaction();
        // beginTransaction is paired with the endTransaction in finally; without that pairing the
        // transaction would stay open on __db for later calls.
        this.__db.beginTransaction();
        try {
            // Returns whatever value the insertion adapter reports.
            long id = this.__insertionAdapterOfFile.insertAndReturnId(obj);
            // Reached only if the adapter returned, so a failed insert is never marked successful.
            this.__db.setTransactionSuccessful();
            return id;
        } finally {
            this.__db.endTransaction();
        }
    }

    // Lists files still waiting for upload as MediaModel items, using the same column-by-column
    // copy as getAll and getAllRecords.
    @Override
    public List getAllSummaries() {
        // There is no deleted filter and no ORDER BY, so deleted rows are included and their order
        // is unspecified.
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire("SELECT *  FROM media_files WHERE uploaded = '0'", 0);
        __db.assertNotSuspendingTransaction();
        Cursor allcursor = DBUtil.query(__db, _stmt, false, null);
        List<MediaModel> models;
        try {
            final int filenameIndex = CursorUtil.getColumnIndexOrThrow(allcursor, "filename");
            final int uploadedIndex = CursorUtil.getColumnIndexOrThrow(allcursor, "uploaded");
            final int timestampIndex = CursorUtil.getColumnIndexOrThrow(allcursor, "timestamp");
            final int deletedIndex = CursorUtil.getColumnIndexOrThrow(allcursor, "deleted");
            final int babyIdIndex = CursorUtil.getColumnIndexOrThrow(allcursor, "babyid");
            final int fileTypeIndex = CursorUtil.getColumnIndexOrThrow(allcursor, "fileType");
            models = new ArrayList<>(allcursor.getCount());
            while (allcursor.moveToNext()) {
                final String itemFilename;
                if (allcursor.isNull(filenameIndex)) {
                    itemFilename = null;
                } else {
                    itemFilename = allcursor.getString(filenameIndex);
                }
                final int itemUploaded;
                itemUploaded = allcursor.getInt(uploadedIndex);
                final Long itemTimestamp;
                if (allcursor.isNull(timestampIndex)) {
                    itemTimestamp = null;
                } else {
                    itemTimestamp = allcursor.getLong(timestampIndex);
                }
                final Integer itemDeleted;
                if (allcursor.isNull(deletedIndex)) {
                    itemDeleted = null;
                } else {
                    itemDeleted = allcursor.getInt(deletedIndex);
                }
                final int itemBabyId;
                itemBabyId = allcursor.getInt(babyIdIndex);
                final String itemFileType;
                if (allcursor.isNull(fileTypeIndex)) {
                    itemFileType = null;
                } else {
                    itemFileType = allcursor.getString(fileTypeIndex);
                }
                models.add(new MediaModel(itemFilename, itemDeleted, itemUploaded, itemTimestamp, itemBabyId, itemFileType));
            }
        } finally {
            allcursor.close();
            _stmt.release();
        }
        return models;
    }

    // Works like getAll without the deleted filter, so rows whose deleted is 1 or NULL are listed
    // too.
    @Override
    public List getAllRecords() {
        // Returns every row, including deleted ones, newest timestamp first.
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire("SELECT * FROM media_files order by timestamp DESC", 0);
        __db.assertNotSuspendingTransaction();
        Cursor allcursor = DBUtil.query(__db, _stmt, false, null);
        List<MediaModel> models;
        try {
            final int filenameIndex = CursorUtil.getColumnIndexOrThrow(allcursor, "filename");
            final int uploadedIndex = CursorUtil.getColumnIndexOrThrow(allcursor, "uploaded");
            final int timestampIndex = CursorUtil.getColumnIndexOrThrow(allcursor, "timestamp");
            final int deletedIndex = CursorUtil.getColumnIndexOrThrow(allcursor, "deleted");
            final int babyIdIndex = CursorUtil.getColumnIndexOrThrow(allcursor, "babyid");
            final int fileTypeIndex = CursorUtil.getColumnIndexOrThrow(allcursor, "fileType");
            models = new ArrayList<>(allcursor.getCount());
            while (allcursor.moveToNext()) {
                final String itemFilename;
                if (allcursor.isNull(filenameIndex)) {
                    itemFilename = null;
                } else {
                    itemFilename = allcursor.getString(filenameIndex);
                }
                final int itemUploaded;
                itemUploaded = allcursor.getInt(uploadedIndex);
                final Long itemTimestamp;
                if (allcursor.isNull(timestampIndex)) {
                    itemTimestamp = null;
                } else {
                    itemTimestamp = allcursor.getLong(timestampIndex);
                }
                final Integer itemDeleted;
                if (allcursor.isNull(deletedIndex)) {
                    itemDeleted = null;
                } else {
                    itemDeleted = allcursor.getInt(deletedIndex);
                }
                final int itemBabyId;
                itemBabyId = allcursor.getInt(babyIdIndex);
                final String itemFileType;
                if (allcursor.isNull(fileTypeIndex)) {
                    itemFileType = null;
                } else {
                    itemFileType = allcursor.getString(fileTypeIndex);
                }
                models.add(new MediaModel(itemFilename, itemDeleted, itemUploaded, itemTimestamp, itemBabyId, itemFileType));
            }
        } finally {
            allcursor.close();
            _stmt.release();
        }
        return models;
    }

    // Removes the row or rows named by obj's filename in a transaction of their own. A name that
    // matches no row raises no error, and the row count from handle is not returned.
    @Override
    public void delete(MediaFile obj) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The row is matched by filename alone; the other fields of obj are ignored.
            this.__deletionAdapterOfFile.handle(obj);
            // Marked successful only after handle returns, so a failed delete is rolled back by
            // endTransaction.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    // Unlike findByTitle, both babyid and filename must match, so the same filename stored under
    // another baby is not found.
    @Override
    public MediaFile find(Integer babyId, String filename) {
        // Only reads; nothing is inserted. Returns the row matching both babyId and filename, or
        // null. A null for either argument never matches.
        RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire("SELECT * FROM media_files WHERE media_files.babyid = ? and media_files.filename = ?", 2);
        // The null check comes before the unboxing, so intValue never runs on null; the int is
        // then bound as a long.
        if (babyId == null) _stmt.bindNull(1);
        else _stmt.bindLong(1, babyId.intValue());
        if (filename == null) _stmt.bindNull(2);
        else _stmt.bindString(2, filename);
        __db.assertNotSuspendingTransaction();
        MediaFile result = null;
        Cursor allcursor = DBUtil.query(__db, _stmt, false, null);
        try {
            final int filenameIndex = CursorUtil.getColumnIndexOrThrow(allcursor, "filename");
            final int uploadedIndex = CursorUtil.getColumnIndexOrThrow(allcursor, "uploaded");
            final int timestampIndex = CursorUtil.getColumnIndexOrThrow(allcursor, "timestamp");
            final int deletedIndex = CursorUtil.getColumnIndexOrThrow(allcursor, "deleted");
            final int babyIdIndex = CursorUtil.getColumnIndexOrThrow(allcursor, "babyid");
            final int fileTypeIndex = CursorUtil.getColumnIndexOrThrow(allcursor, "fileType");
            // Only the first matching row is read, and an empty cursor leaves result null.
            if (allcursor.moveToFirst()) {
                final String itemFilename;
                if (allcursor.isNull(filenameIndex)) {
                    itemFilename = null;
                } else {
                    itemFilename = allcursor.getString(filenameIndex);
                }
                final int itemUploaded;
                itemUploaded = allcursor.getInt(uploadedIndex);
                final Double itemTimestamp;
                if (allcursor.isNull(timestampIndex)) {
                    itemTimestamp = null;
                } else {
                    // Read as a Double, as in findByTitle, so a fractional timestamp is kept here,
                    // unlike in the list queries.
                    itemTimestamp = allcursor.getDouble(timestampIndex);
                }
                final Integer itemDeleted;
                if (allcursor.isNull(deletedIndex)) {
                    itemDeleted = null;
                } else {
                    itemDeleted = allcursor.getInt(deletedIndex);
                }
                final int itemBabyId;
                itemBabyId = allcursor.getInt(babyIdIndex);
                final String itemFileType;
                if (allcursor.isNull(fileTypeIndex)) {
                    itemFileType = null;
                } else {
                    itemFileType = allcursor.getString(fileTypeIndex);
                }
                result = new MediaFile(itemFilename, itemUploaded, itemTimestamp, itemDeleted, itemBabyId, itemFileType);
            }
        } finally {
            allcursor.close();
            _stmt.release();
        }
        return result;
    }

    // Rewrites all six columns of the row whose filename equals obj's filename, inside a
    // transaction of its own, and returns how many rows changed.
    @Override
    public int update(MediaFile obj) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns the count reported by the update adapter; it is 0 when no row has this
            // filename.
            int result = this.__updateAdapterOfFile.handle(obj);
            // Set only after handle returns; if handle throws, this line is skipped and
            // endTransaction rolls the update back.
            this.__db.setTransactionSuccessful();
            return result;
        } finally {
            // Always runs: it commits the update if it was marked successful and rolls it back
            // otherwise.
            this.__db.endTransaction();
        }
    }
}
