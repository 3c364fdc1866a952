/*
 * Persists per-media playback progress in the "mediaProgress" table through ManagementDbHelper,
 * with rows keyed by cms_id. Writes go through upsert, which insert also calls. Reads turn each
 * cursor row into a MediaProgressModel. Exceptions raised while reading rows are passed to
 * errorReporting instead of propagating, and whatever was already read is returned. Cursors are
 * closed through the ProgressDao default implementation.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.philips.dbcomponent.ManagementDbHelper;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class MediaProgressDao implements ProgressDao {
    public final ManagementDbHelper databaseOpenHelper;
    /**
     * Receives exceptions caught during cursor reads.
     */
    public final kotlin.jvm.functions.Function1 errorReporting;

    public MediaProgressDao(ManagementDbHelper databaseOpenHelper, kotlin.jvm.functions.Function1 errorReporting) {
        Intrinsics.checkNotNullParameter(databaseOpenHelper, "databaseOpenHelper");
        Intrinsics.checkNotNullParameter(errorReporting, "errorReporting");
        this.databaseOpenHelper = databaseOpenHelper;
        this.errorReporting = errorReporting;
    }

    @Override
    public int clear() {
        // Returns whatever count deleteAllRows reports.
        return this.databaseOpenHelper.deleteAllRows("mediaProgress");
    }

    @Override
    public long insert(Object runtimeObject) {
        // The cast means any object other than a MediaProgressModel throws ClassCastException.
        return upsert((MediaProgressModel) runtimeObject);
    }

    @Override
    public List<MediaProgressModel> getAll() {
        Cursor cursor = this.databaseOpenHelper.rawQuery2("select * from mediaProgress");
        ArrayList arrayList = new ArrayList();
        // A null cursor from rawQuery2 yields an empty list.
        if (cursor != null) {
            // The inner catch reports an Exception and keeps the rows already added. The outer
            // catch handles other Throwables by closing the cursor and rethrowing.
            try {
                try {
                    while (cursor.moveToNext()) {
                        double progress = cursor.getDouble(cursor.getColumnIndex("progress"));
                        String string = cursor.getString(cursor.getColumnIndex("mux_id"));
                        // A null mux_id or cms_id column throws here. The inner catch reports it,
                        // and reading stops at that row.
                        Intrinsics.checkNotNullExpressionValue(string, "it.getString(it.getColumnIndex(Col_Mux_id))");
                        String string2 = cursor.getString(cursor.getColumnIndex("cms_id"));
                        Intrinsics.checkNotNullExpressionValue(string2, "it.getString(it.getColumnIndex(Col_Cms_id))");
                        arrayList.add(new MediaProgressModel(progress, string, string2, cursor.getInt(cursor.getColumnIndex("watch_count"))));
                    }
                } catch (Exception e) {
                    this.errorReporting.invoke(e);
                }
            } catch (Throwable e) {
                closeCursor(cursor);
                throw e;
            }
        }
        closeCursor(cursor);
        return arrayList;
    }

    public void closeCursor(Cursor cursor) {
        ProgressDao.DefaultImpls.closeCursor(this, cursor);
    }

    @Override
    public MediaProgressModel get(Object id) {
        MediaProgressModel mediaProgressModel;
        Intrinsics.checkNotNullParameter(id, "id");
        // The id is turned into text with String.valueOf and quoted by sqlEscapeString before
        // being compared against cms_id.
        Cursor cursor = this.databaseOpenHelper.rawQuery2("select * from mediaProgress where " + "cms_id" + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(id)));
        if (cursor != null) {
            mediaProgressModel = null;
            try {
                try {
                    // Only the first matching row is read. The result is null if no row matches or
                    // if reading it failed.
                    if (cursor.moveToNext()) {
                        double progress = cursor.getDouble(cursor.getColumnIndex("progress"));
                        String string = cursor.getString(cursor.getColumnIndex("mux_id"));
                        Intrinsics.checkNotNullExpressionValue(string, "it.getString(it.getColumnIndex(Col_Mux_id))");
                        String string2 = cursor.getString(cursor.getColumnIndex("cms_id"));
                        Intrinsics.checkNotNullExpressionValue(string2, "it.getString(it.getColumnIndex(Col_Cms_id))");
                        mediaProgressModel = new MediaProgressModel(progress, string, string2, cursor.getInt(cursor.getColumnIndex("watch_count")));
                    }
                } catch (Exception e) {
                    this.errorReporting.invoke(e);
                }
            } catch (Throwable e) {
                closeCursor(cursor);
                throw e;
            }
            closeCursor(cursor);
            return mediaProgressModel;
        }
        closeCursor(cursor);
        return null;
    }

    public long upsert(MediaProgressModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
        ContentValues contentValues = new ContentValues();
        contentValues.put("watch_count", Integer.valueOf(model.getWatchCount()));
        contentValues.put("progress", Double.valueOf(model.getProgress()));
        contentValues.put("cms_id", model.getCmsId());
        contentValues.put("mux_id", model.getMuxId());
        // Passes cms_id as the key column to insertOrUpdate and returns that call's long result.
        return this.databaseOpenHelper.insertOrUpdate("mediaProgress", contentValues, "cms_id");
    }
}
