package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

/** The SQL calls the analytics store makes on its database. */
public interface AnalyticsDatabase {
    /**
     * A narrow view of a SQLite database covering only the calls the analytics store makes. The
     * signatures are shaped after SQLiteDatabase's, so an implementation can hand each call
     * straight on.
     */
    void execSQL(String sql);

    Cursor query(boolean distinct, String table, String[] columns, String selection, String[] selectionArgs,
            String groupBy, String having, String orderBy, String limit);

    Cursor rawQuery(String sql);

    long insert(String table, String nullColumnHack, ContentValues values);

    SQLiteStatement compileStatement(String sql);

    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();

    void close();
}
