/*
 * Stores AnalyticsEvent rows in the impressedCardData table, with columns cardName, placementId,
 * id and sequenceNumber. Writes go through insertOrUpdate with id named as the key column. Reads
 * run raw queries through rawQuery2 and map each row back to an AnalyticsEvent. Read exceptions go
 * to errorReporter instead of being thrown, and every path closes its cursor through the
 * ProgressDao default closeCursor.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;

import com.philips.dbcomponent.ManagementDbHelper;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ImpressedCardDao implements ProgressDao {

    public final ManagementDbHelper databaseHelper;
    /**
     * Receives any exception raised while reading rows; the value it returns is ignored.
     */
    public final Function1 errorReporter;

    public ImpressedCardDao(ManagementDbHelper databaseOpenHelper, Function1 errorReporting) {
        Intrinsics.checkNotNullParameter(databaseOpenHelper, "databaseOpenHelper");
        Intrinsics.checkNotNullParameter(errorReporting, "errorReporting");

        this.databaseHelper = databaseOpenHelper;
        this.errorReporter = errorReporting;
    }

    @Override
    public int clear() {
        // Returns whatever count deleteAllRows reports for the table.
        return databaseHelper.deleteAllRows("impressedCardData");
    }

    public void closeCursor(Cursor cursor) {
        ProgressDao.DefaultImpls.closeCursor(this, cursor);
    }

    @Override
    public long insert(Object model) {
        // Casts to AnalyticsEvent, so any other model type throws ClassCastException.
        return insert((AnalyticsEvent) model);
    }

    @Override
    public AnalyticsEvent get(Object id) {
        Intrinsics.checkNotNullParameter(id, "id");

        // quotes are doubled so the id stays inside the SQL string literal
        Cursor cursor = databaseHelper.rawQuery2("select * from " + "impressedCardData" + " where "
                + "id" + " = '" + String.valueOf(id).replace("'", "''") + "'");
        if (cursor != null) {
            try {
                // Only the first matching row is read; no row gives null.
                if (!cursor.moveToNext()) {
                    return null;
                }
                String string = cursor.getString(cursor.getColumnIndex("cardName"));
                // A null text column fails this check with NullPointerException, which the catch
                // below reports, and get then returns null.
                Intrinsics.checkNotNullExpressionValue(string, "it.getString(it.getColumnIndex(Col_CardName))");
                String string2 = cursor.getString(cursor.getColumnIndex("placementId"));
                Intrinsics.checkNotNullExpressionValue(string2, "it.getString(it.getColumnIndex(Col_placementId))");
                String string3 = cursor.getString(cursor.getColumnIndex("id"));
                Intrinsics.checkNotNullExpressionValue(string3, "it.getString(it.getColumnIndex(Col_id))");
                int i4 = cursor.getInt(cursor.getColumnIndex("sequenceNumber"));
                return new AnalyticsEvent(string, string2, string3, i4);
            } catch (Exception e11) {
                errorReporter.invoke(e11);
                return null;
            } finally {
                // Runs on every exit, including the early null return, so the cursor is closed on
                // each path.
                closeCursor(cursor);
            }
        }
        // Reached only when the query gave no cursor, so closeCursor receives null.
        closeCursor(cursor);
        return null;
    }

    public long insert(AnalyticsEvent model) {
        Intrinsics.checkNotNullParameter(model, "model");
        ContentValues contentValues = new ContentValues();
        contentValues.put("cardName", model.getCardName());
        contentValues.put("placementId", model.getPlacementId());
        contentValues.put("id", model.getId());
        // The int is boxed to match the Integer overload of ContentValues.put.
        contentValues.put("sequenceNumber", Integer.valueOf(model.getSequenceNumber()));
        // Returns the long result of insertOrUpdate, with id given as its key column.
        return databaseHelper.insertOrUpdate("impressedCardData", contentValues, "id");
    }

    @Override
    public List getAll() {
        Cursor cursor = databaseHelper.rawQuery2("select * from " + "impressedCardData");
        ArrayList arrayList = new ArrayList();
        if (cursor != null) {
            try {
                try {
                    while (cursor.moveToNext()) {
                        String string = cursor.getString(cursor.getColumnIndex("cardName"));
                        Intrinsics.checkNotNullExpressionValue(string, "it.getString(it.getColumnIndex(Col_CardName))");
                        String string2 = cursor.getString(cursor.getColumnIndex("placementId"));
                        Intrinsics.checkNotNullExpressionValue(string2, "it.getString(it.getColumnIndex(Col_placementId))");
                        String string3 = cursor.getString(cursor.getColumnIndex("id"));
                        Intrinsics.checkNotNullExpressionValue(string3, "it.getString(it.getColumnIndex(Col_id))");
                        int i4 = cursor.getInt(cursor.getColumnIndex("sequenceNumber"));
                        arrayList.add(new AnalyticsEvent(string, string2, string3, i4));
                    }
                } catch (Exception e11) {
                    // An error partway through ends the loop, but rows read before it stay in the
                    // list, so the result can be partial.
                    errorReporter.invoke(e11);
                }
            } finally {
                closeCursor(cursor);
            }
        } else {
            closeCursor(cursor);
        }
        // Never null: a missing cursor or a failure on the first row gives an empty list.
        return arrayList;
    }
}
