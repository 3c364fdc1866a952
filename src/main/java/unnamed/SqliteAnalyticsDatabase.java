/*
 * Each method passes its call unchanged to the wrapped SQLiteDatabase and returns its result, so
 * failures on bad SQL or a closed database are Android's own. Transactions keep the platform
 * order: beginTransaction, then setTransactionSuccessful only after the work succeeded, then
 * endTransaction, which commits or rolls back.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/** The analytics database on Android's SQLite. */
public final class SqliteAnalyticsDatabase implements AnalyticsDatabase {
    private final SQLiteDatabase database;

    public SqliteAnalyticsDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    @Override
    public void execSQL(String sql) {
        database.execSQL(sql);
    }

    @Override
    public Cursor query(boolean distinct, String table, String[] columns, String selection, String[] selectionArgs,
            String groupBy, String having, String orderBy, String limit) {
        return database.query(distinct, table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
    }

    @Override
    public Cursor rawQuery(String sql) {
        // No selection arguments are passed, so the whole query has to be written into the SQL
        // text.
        return database.rawQuery(sql, null);
    }

    @Override
    public long insert(String table, String nullColumnHack, ContentValues values) {
        return database.insert(table, nullColumnHack, values);
    }

    @Override
    public SQLiteStatement compileStatement(String sql) {
        return database.compileStatement(sql);
    }

    @Override
    public void beginTransaction() {
        database.beginTransaction();
    }

    @Override
    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    @Override
    public void endTransaction() {
        database.endTransaction();
    }

    @Override
    public void close() {
        // This closes the wrapped SQLiteDatabase itself, and every later call on this wrapper
        // works on a closed database.
        database.close();
    }
}
