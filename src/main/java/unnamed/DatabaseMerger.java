package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.hp.babyplus.customExceptions.ColumnDataTypeUnknownException;
import com.hp.babyplus.customExceptions.ColumnNameMismatchException;
import com.hp.babyplus.customExceptions.ColumnTypeMismatchException;

import kotlin.jvm.internal.Intrinsics;

/**
 * Merges tables from the secondary database into the primary one; rowInserted reports whether any
 * insert went through.
 */
public final class DatabaseMerger {
    public final SQLiteDatabase primaryDatabase;
    public final SQLiteDatabase secondaryDatabase;
    public boolean rowInserted;

    public DatabaseMerger(SQLiteDatabase primaryDatabase, SQLiteDatabase secondaryDatabase) {
        Intrinsics.checkNotNullParameter(primaryDatabase, "primaryDatabase");
        Intrinsics.checkNotNullParameter(secondaryDatabase, "secondaryDatabase");
        this.primaryDatabase = primaryDatabase;
        this.secondaryDatabase = secondaryDatabase;
    }

    /**
     * Rows whose key column is absent are skipped; a null key value throws.
     */
    public final void insertIfMissing(Cursor cursor, String columnName, String tableName, ContentValues contentValues) {
        int columnIndex = cursor.getColumnIndex(columnName);
        if (columnIndex != -1) {
            String string = cursor.getString(columnIndex);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            if (!rowExists(this.primaryDatabase, tableName, string, columnName)) {
                insertRow(this.primaryDatabase, tableName, contentValues);
            }
        }
    }

    public final boolean rowExists(SQLiteDatabase database, String tableName, String value, String columnName) {
        // The value is passed as a bound argument, while the table and column names are
        // concatenated into the query.
        Cursor query = database.query(tableName, new String[]{columnName}, columnName + "=?", new String[]{value}, null, null, null);
        Intrinsics.checkNotNullExpressionValue(query, "query(...)");
        boolean exists = query.getCount() > 0;
        query.close();
        return exists;
    }

    public final void insertRow(SQLiteDatabase database, String tableName, ContentValues contentValues) {
        BabyPlusLogger.debug("DATABASE_MERGE", "insertEntry");
        try {
            // insert returns -1 on failure rather than throwing, so markInserted runs whenever it
            // returns, whatever row id it gives; thrown errors are only logged and the merge
            // continues.
            database.insert(tableName, (String) null, contentValues);
            markInserted();
            BabyPlusLogger.debug("DATABASE_MERGE", "Done insertEntry in table : " + tableName);
        } catch (SQLException e) {
            BabyPlusLogger.debug("DATABASE_MERGE", "SQL Exception : " + e.getMessage());
        } catch (Exception e) {
            BabyPlusLogger.debug("DATABASE_MERGE", "Exception : " + e.getMessage());
        }
    }

    /**
     * The primary row's type is used while the primary cursor still has rows, then the secondary
     * row's.
     */
    public final int getColumnType(boolean primaryHasRow, Cursor primaryCursor, Cursor secondaryCursor, int columnIndex) {
        return primaryHasRow ? primaryCursor.getType(columnIndex) : secondaryCursor.getType(columnIndex);
    }

    public final boolean getRowInserted() {
        return this.rowInserted;
    }

    /**
     * Copies every row of the table from the secondary database into the primary one
     * unless a row with the same primary key already exists there.
     */
    public final void mergeTable(String tableName, String tablePrimaryKeyColumnName) throws ColumnDataTypeUnknownException, ColumnNameMismatchException, ColumnTypeMismatchException {
        Intrinsics.checkNotNullParameter(tableName, "tableName");
        Intrinsics.checkNotNullParameter(tablePrimaryKeyColumnName, "tablePrimaryKeyColumnName");
        // Rows of the two cursors are paired by position, not by key; the primary cursor only
        // supplies column names and types.
        String query = "SELECT * FROM " + tableName;
        this.primaryDatabase.beginTransaction();
        Cursor primaryCursor = this.primaryDatabase.rawQuery(query, (String[]) null);
        Intrinsics.checkNotNullExpressionValue(primaryCursor, "rawQuery(...)");
        Cursor secondaryCursor = this.secondaryDatabase.rawQuery(query, (String[]) null);
        Intrinsics.checkNotNullExpressionValue(secondaryCursor, "rawQuery(...)");
        try {
            int columnCount = primaryCursor.getColumnCount();
            int secondaryColumnCount = secondaryCursor.getColumnCount();
            if (columnCount != secondaryCursor.getColumnCount()) {
                // Only the columns both tables share by position are copied.
                columnCount = Math.min(columnCount, secondaryColumnCount);
            }
            boolean primaryHasRow = primaryCursor.moveToFirst();
            boolean secondaryHasRow = secondaryCursor.moveToFirst();
            // Reused for every row; each pass overwrites the same column set.
            ContentValues contentValues = new ContentValues();
            while (secondaryHasRow) {
                int i = 0;
                while (i < columnCount) {
                    int columnType = getColumnType(primaryHasRow, primaryCursor, secondaryCursor, i);
                    String columnName = primaryCursor.getColumnName(i);
                    Intrinsics.checkNotNullExpressionValue(columnName, "getColumnName(...)");
                    copyColumnValue(contentValues, secondaryCursor, columnType, columnName, i);
                    i++;
                }
                insertIfMissing(secondaryCursor, tablePrimaryKeyColumnName, tableName, contentValues);
                primaryHasRow = primaryCursor.moveToNext();
                secondaryHasRow = secondaryCursor.moveToNext();
            }
            this.primaryDatabase.setTransactionSuccessful();
        } finally {
            // A check that throws ends the transaction without marking it successful, so the
            // primary database rolls back.
            this.primaryDatabase.endTransaction();
        }
        primaryCursor.close();
        secondaryCursor.close();
    }

    /**
     * The flag only ever goes from false to true.
     */
    public final void markInserted() {
        if (!this.rowInserted) {
            BabyPlusLogger.debug("DATABASE_MERGE", "insertEntry");
            this.rowInserted = true;
        }
    }

    public final void copyColumnValue(ContentValues contentValues, Cursor cursor, int columnType, String columnName, int columnIndex) throws ColumnDataTypeUnknownException, ColumnNameMismatchException, ColumnTypeMismatchException {
        String sourceColumnName = cursor.getColumnName(columnIndex);
        Intrinsics.checkNotNull(sourceColumnName);
        checkColumnName(sourceColumnName, columnName);
        checkColumnType(cursor.getType(columnIndex), columnType);
        // The types are Cursor's constants: 0 null, 1 integer, 2 float, 3 string, 4 blob.
        if (columnType != 0) {
            if (columnType != 1) {
                if (columnType != 2) {
                    if (columnType != 3) {
                        if (columnType == 4) {
                            contentValues.put(columnName, cursor.getBlob(columnIndex));
                            return;
                        }
                        throw new ColumnDataTypeUnknownException("UNKNOWN destinationColumnType " + columnType);
                    }
                    contentValues.put(columnName, cursor.getString(columnIndex));
                    return;
                }
                contentValues.put(columnName, Double.valueOf(cursor.getDouble(columnIndex)));
                return;
            }
            contentValues.put(columnName, Long.valueOf(cursor.getLong(columnIndex)));
            return;
        }
        contentValues.put(columnName, (String) null);
    }

    public final void checkColumnName(String expected, String found) throws ColumnNameMismatchException {
        if (!Intrinsics.areEqual(expected, found)) {
            throw new ColumnNameMismatchException("Column name mismatch expected " + expected + " found " + found);
        }
    }

    public final void checkColumnType(int sourceType, int destinationType) throws ColumnTypeMismatchException {
        // A null on either side is accepted against any type.
        if (sourceType != destinationType && sourceType != 0 && destinationType != 0) {
            throw new ColumnTypeMismatchException("Column type mismatch, source " + sourceType + " dest " + destinationType);
        }
    }
}
