package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.hp.babyplus.utils.FileTasks;

import java.io.File;

/**
 * The downloaded (cloud) copy of the user database, opened from the backup path while a merge
 * runs: its owner's Parse id (kept in profile.theme, as in the local database) and the
 * last-updated times in db_device_lastupdated.
 */
public final class CloudDatabaseHelper {
    public final Context context;
    public final FileTasks fileTasks;
    public SQLiteDatabase database;
    public SQLiteDatabase localDatabase;

    public CloudDatabaseHelper(Context context, FileTasks fileTasks) {
        this.context = context;
        this.fileTasks = fileTasks;
    }

    /** Opens the cloud copy on first use; null when there is no file or it cannot be opened. */
    public SQLiteDatabase getDatabase() {
        if (database == null || !database.isOpen()) {
            File file = new File(fileTasks.getUncompressedDbPath());
            if (!file.exists()) {
                return null;
            }
            try {
                database = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
            } catch (Exception e) {
                BabyPlusLogger.debug("DATABASE_MERGE", "cloud db: " + e.getMessage());
                database = null;
            }
        }
        return database;
    }

    /** Opens the local user database file, which the merge reads and writes beside the cloud copy. */
    public SQLiteDatabase openLocalDatabase() {
        if (localDatabase == null || !localDatabase.isOpen()) {
            try {
                localDatabase = SQLiteDatabase.openDatabase(fileTasks.getUserDbPath(), null, SQLiteDatabase.OPEN_READWRITE);
            } catch (Exception e) {
                BabyPlusLogger.debug("DATABASE_MERGE", "local db: " + e.getMessage());
                localDatabase = null;
            }
        }
        return localDatabase;
    }

    /** Closes the cloud copy and, after a merge, the local file's connection. */
    public void closeDatabase() {
        if (database != null) {
            database.close();
            database = null;
        }
        if (localDatabase != null) {
            localDatabase.close();
            localDatabase = null;
        }
    }

    /** The Parse id of the user the cloud copy belongs to; null when it holds none. */
    public String getParseId() {
        return queryString("select theme from profile", null);
    }

    /** The time this device last changed the cloud copy (seconds); 0 when it never did. */
    public double getCloudDbTimestampForDevice() {
        String deviceId = new AppPreferences(context).getDeviceId();
        return queryDouble("select last_updated from db_device_lastupdated where device_id = ?",
                new String[]{deviceId});
    }

    /** The newest change to the cloud copy from any device (seconds); 0 when none is recorded. */
    public double getCloudTimestamp() {
        return queryDouble("select max(last_updated) from db_device_lastupdated", null);
    }

    private String queryString(String sql, String[] args) {
        SQLiteDatabase db = getDatabase();
        if (db == null) {
            return null;
        }
        try (Cursor cursor = db.rawQuery(sql, args)) {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
        } catch (Exception e) {
            return null;
        }
    }

    private double queryDouble(String sql, String[] args) {
        SQLiteDatabase db = getDatabase();
        if (db == null) {
            return 0.0d;
        }
        try (Cursor cursor = db.rawQuery(sql, args)) {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getDouble(0) : 0.0d;
        } catch (Exception e) {
            return 0.0d;
        }
    }
}
