/*
 * Keeps sync bookkeeping for each file type in the private SharedPreferences file
 * "SyncSharedPrefs": a version-id string and a last-backup timestamp. All writes go through apply,
 * so the in-memory values change at once and the disk write finishes later. The Companion holds
 * nothing. Public methods reject null object arguments through Intrinsics checks.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.philips.synccomponent.FileType;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SyncPrefs {
    public static final Companion Companion = new Companion(null);
    public final SharedPreferences prefs;

    public SyncPrefs(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("SyncSharedPrefs", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026RENCE_NAME, PRIVATE_MODE)");
        this.prefs = sharedPreferences;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

    public final void clear() {
        // Removes every key in this preferences file, including keys not written through this
        // class.
        this.prefs.edit().clear().apply();
    }

    public final String getDbVersionId(FileType fileType, String defaultValue) {
        Intrinsics.checkNotNullParameter(fileType, "fileType");
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        // The key comes from the file type's getAwsDBVersionID getter, the same key that
        // setDbVersionId writes.
        return getString(fileType.getAwsDBVersionID(), defaultValue);
    }

    public final long getDbLastBackupCreated(FileType fileType, long defaultValue) {
        Intrinsics.checkNotNullParameter(fileType, "fileType");
        // The key is "DBLastBackupCreated" followed by getFileType(). The setter below uses the
        // same key, so the two methods pair up.
        return getLong("DBLastBackupCreated" + fileType.getFileType(), defaultValue);
    }

    public final void setDbLastBackupCreated(FileType fileType, long value) {
        Intrinsics.checkNotNullParameter(fileType, "fileType");
        putLong("DBLastBackupCreated" + fileType.getFileType(), value);
    }

    public final long getLong(String key, long defaultValue) {
        return this.prefs.getLong(key, defaultValue);
    }

    public final String getString(String key, String defaultValue) {
        String string = this.prefs.getString(key, defaultValue);
        // A null result is returned as the empty string, so callers never receive null.
        return string == null ? "" : string;
    }

    public final void removeDbVersionId(FileType fileType) {
        Intrinsics.checkNotNullParameter(fileType, "fileType");
        // Removes the key built from "DBVersionID" plus getFileType(), which is not the
        // getter-based key used by getDbVersionId and setDbVersionId.
        remove("DBVersionID" + fileType.getFileType());
    }

    public final void remove(String key) {
        this.prefs.edit().remove(key).apply();
    }

    public final void setDbVersionId(FileType fileType, String versionID) {
        Intrinsics.checkNotNullParameter(fileType, "fileType");
        Intrinsics.checkNotNullParameter(versionID, "versionID");
        // Only UserDB and MgmtDB are stored; any other file type is ignored without an error.
        switch (fileType) {
            case UserDB:
            case MgmtDB:
                putString(fileType.getAwsDBVersionID(), versionID);
                break;
            default:
                break;
        }
    }

    public final void putLong(String key, long value) {
        this.prefs.edit().putLong(key, value).apply();
    }

    public final void putString(String key, String value) {
        this.prefs.edit().putString(key, value).apply();
    }
}
