/*
 * Reads and writes string key/value pairs in the keyValueStore table through ManagementDbHelper.
 * Reads build raw SQL and map the key and value columns into KeyValue objects. Any exception
 * during a read goes to the errorReporter function instead of being thrown, and the cursor is
 * closed in a finally block. Writes go through the helper's insertOrUpdate.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.philips.dbcomponent.ManagementDbHelper;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class KeyValueStoreDao implements ProgressDao {
    public final ManagementDbHelper databaseHelper;
    /**
     * Receives exceptions caught while reading rows; the read then returns whatever it has.
     */
    public final Function1 errorReporter;

    public KeyValueStoreDao(ManagementDbHelper databaseOpenHelper, Function1 errorReporting) {
        Intrinsics.checkNotNullParameter(databaseOpenHelper, "databaseOpenHelper");
        Intrinsics.checkNotNullParameter(errorReporting, "errorReporting");
        this.databaseHelper = databaseOpenHelper;
        this.errorReporter = errorReporting;
    }

    @Override
    public int clear() {
        return this.databaseHelper.deleteAllRows("keyValueStore");
    }

    @Override
    public long insert(Object model) {
        // Any model that is not a KeyValue fails with ClassCastException.
        return insertEntry((KeyValue) model);
    }

    @Override
    public List<KeyValue> getAll() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        StringBuilder sb = new StringBuilder();
        sb.append("select * from ");
        sb.append("keyValueStore");
        // A null cursor yields an empty list.
        Cursor cursor = this.databaseHelper.rawQuery2(sb.toString());
        List<KeyValue> list = new ArrayList<>();
        try {
            if (cursor != null) {
                try {
                    // If one row fails, the rows already read stay in the returned list and the
                    // remaining rows are skipped.
                    while (cursor.moveToNext()) {
                        String key = cursor.getString(cursor.getColumnIndex("key"));
                        // A null key or value throws here and is handled like any other read
                        // failure.
                        Intrinsics.checkNotNullExpressionValue(key, "it.getString(it.getColumnIndex(Col_key))");
                        String value = cursor.getString(cursor.getColumnIndex("value"));
                        Intrinsics.checkNotNullExpressionValue(value, "it.getString(it.getColumnIndex(Col_value))");
                        list.add(new KeyValue(key, value));
                    }
                } catch (Exception e) {
                    this.errorReporter.invoke(e);
                }
            }
        } finally {
            // closeCursor delegates to ProgressDao's default implementation and runs on every
            // path, including errors.
            closeCursor(cursor);
        }
        return list;
    }

    public void closeCursor(Cursor cursor) {
        ProgressDao.DefaultImpls.closeCursor(this, cursor);
    }

    @Override
    public KeyValue get(Object id) {
        Intrinsics.checkNotNullParameter(id, "id");
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append("select * from ");
        queryBuilder.append("keyValueStore");
        queryBuilder.append(" where ");
        queryBuilder.append("key");
        queryBuilder.append(" = ");
        // sqlEscapeString quotes and escapes the id, so any object is matched by its
        // String.valueOf text as an SQL string literal.
        queryBuilder.append(DatabaseUtils.sqlEscapeString(String.valueOf(id)));
        Cursor cursor = this.databaseHelper.rawQuery2(queryBuilder.toString());
        try {
            // Only the first matching row is read.
            if (cursor != null && cursor.moveToNext()) {
                String key = cursor.getString(cursor.getColumnIndex("key"));
                Intrinsics.checkNotNullExpressionValue(key, "it.getString(it.getColumnIndex(Col_key))");
                String value = cursor.getString(cursor.getColumnIndex("value"));
                Intrinsics.checkNotNullExpressionValue(value, "it.getString(it.getColumnIndex(Col_value))");
                return new KeyValue(key, value);
            }
            // Returns null both when no row matches and when reading fails.
            return null;
        } catch (Exception e) {
            this.errorReporter.invoke(e);
            return null;
        } finally {
            closeCursor(cursor);
        }
    }

    public long insertEntry(KeyValue model) {
        Intrinsics.checkNotNullParameter(model, "model");
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        ContentValues cv = new ContentValues();
        cv.put("key", model.getKey());
        cv.put("value", model.getValue());
        // Returns the helper's result unchanged. Exceptions here are not routed to errorReporter.
        return this.databaseHelper.insertOrUpdate("keyValueStore", cv, "key");
    }
}
