package com.philips.dbcomponent;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The type Management db helper.
 */
public final class ManagementDbHelper extends SQLiteOpenHelper {
	public final Function1 errorReporting;

    /**
     * Creates the helper for the management database of the given application.
     *
     * @param context          The context
     * @param application      The application owning the database
     * @param errorReporting   The error reporting function
     */
	public ManagementDbHelper(Context context, MgmtDatabaseManager.Application application, Function1 errorReporting) {
		// The file is "<filesDir>/<folder>/<appName>.dp_management.sqlite"; for example,
		// application name "x" gives "x.dp_management.sqlite". Version 2 makes onUpgrade run for
		// databases created at version 1.
		super(context, DatabaseArchive.Companion.getDatabasePath(context, application.getDatabaseFolderName(), String.format("%s.dp_management.sqlite", Arrays.copyOf(new Object[]{application.getApplicationName()}, 1))), null, 2);
		this.errorReporting = errorReporting;
	}

    /**
     * Deletes all the rows of the table provided
     *
     * @param tableName The table name
     *
     * @return The number of deleted rows, or -1 on error
     */
	public final int deleteAllRows(String tableName) {
		Intrinsics.checkNotNullParameter(tableName, "tableName");
		try {
			SQLiteDatabase writableDatabase = getWritableDatabase();
			if (writableDatabase != null) {
				return writableDatabase.delete(tableName, null, null);
			}
			// 0 means no database handle was obtained, which is distinct from -1 for a reported
			// exception.
			return 0;
		} catch (Exception e) {
			this.errorReporting.invoke(e);
		}
		return -1;
	}

    /**
     * Inserts a row with the content provided in the database against the provided table name
     *
     * @param tableName          The table name
     * @param values             The values to add
     *
     * @return The row id
     */
	public final long insertRow(String tableName, ContentValues values) {
		try {
			SQLiteDatabase writableDatabase = getWritableDatabase();
			if (writableDatabase != null) {
				// A row whose primary key
				// already exists is skipped, and -1 is returned.
				return writableDatabase.insertWithOnConflict(tableName, "", values, SQLiteDatabase.CONFLICT_IGNORE);
			}
			return 0L;
		} catch (Exception e) {
			this.errorReporting.invoke(e);
		}
		return -1;
	}

    /**
     * Inserts or updates a specified row
     *
     * @param tableName           The table name
     * @param contentValues       The values to add
     * @param whereClauseColumn   The column name to match against
     *
     * @return The row id of the insert, or the number of updated rows
     */
	public final long insertOrUpdate(String tableName, ContentValues contentValues, String whereClauseColumn) {
		Intrinsics.checkNotNullParameter(tableName, "tableName");
		Intrinsics.checkNotNullParameter(contentValues, "contentValues");
		Intrinsics.checkNotNullParameter(whereClauseColumn, "whereClauseColumn");
		long result = -1;
		try {
			long insertRow = insertRow(tableName, contentValues);
			// -1 covers both a key conflict and a reported exception, and either case falls
			// through to an update. The result therefore mixes meanings: a new row's id, for
			// example 5, or an update's row count, for example 1.
			if (insertRow == -1) {
				result = updateRow(tableName, contentValues, whereClauseColumn);
			} else {
				result = insertRow;
			}
		} catch (Exception e) {
			this.errorReporting.invoke(e);
		}
		return result;
	}

	@Override // android.database.sqlite.SQLiteOpenHelper
	public void onCreate(SQLiteDatabase sqliteDatabase) {
		Intrinsics.checkNotNullParameter(sqliteDatabase, "sqliteDatabase");
		try {
			// Each table is keyed by a single text primary key, and IF NOT EXISTS lets these
			// statements rerun harmlessly.
			sqliteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `impressedCardData` (`cardName` TEXT NOT NULL, `placementId` TEXT NOT NULL, `id` TEXT NOT NULL, `sequenceNumber` INTEGER NOT NULL, PRIMARY KEY(`id`))");
			sqliteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `keyValueStore` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`key`))");
			sqliteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `mediaProgress` (`cms_id` TEXT NOT NULL, `mux_id` TEXT NOT NULL, `progress` DOUBLE NOT NULL, `watch_count` INTEGER NOT NULL, PRIMARY KEY (`cms_id`))");
		} catch (Exception e) {
			this.errorReporting.invoke(e);
		}
	}

	@Override // android.database.sqlite.SQLiteOpenHelper
	public void onUpgrade(SQLiteDatabase sqliteDatabase, int oldVersion, int newVersion) {
		Intrinsics.checkNotNullParameter(sqliteDatabase, "sqliteDatabase");
		try {
			// Any version change only adds mediaProgress if it is missing. The other tables and
			// their data are left as they are.
			sqliteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `mediaProgress` (`cms_id` TEXT NOT NULL, `mux_id` TEXT NOT NULL, `progress` DOUBLE NOT NULL, `watch_count` INTEGER NOT NULL, PRIMARY KEY (`cms_id`))");
		} catch (Exception e) {
			this.errorReporting.invoke(e);
		}
	}

	public final int updateRow(String tableName, ContentValues values, String whereClauseColumn) {
		int updatedRows = -1;
		try {
			SQLiteDatabase writableDatabase = getWritableDatabase();
			if (writableDatabase != null) {
				// whereClauseColumn must be a key in values, because its value selects the rows to
				// update. The column name is placed into the SQL text as given.
				updatedRows = writableDatabase.update(tableName, values, whereClauseColumn + "=?", new String[]{values.getAsString(whereClauseColumn)});
			}
		} catch (Exception e) {
			this.errorReporting.invoke(e);
		}
		return updatedRows;
	}

    /**
     * query the database for the provided query command
     *
     * @param query          The query command
     *
     * @return The cursor to iterate over the result
     */
	public final Cursor rawQuery2(String query) {
		Intrinsics.checkNotNullParameter(query, "query");
		Cursor cursor = null;
		try {
			// The caller owns the returned cursor and must close it. null means the query failed
			// and the error was reported.
			cursor = getWritableDatabase().rawQuery(query, null);
		} catch (Exception e) {
			this.errorReporting.invoke(e);
		}
		return cursor;
	}
}
