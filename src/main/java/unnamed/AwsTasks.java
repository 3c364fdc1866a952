/*
 * Reacts to S3 transfer results. Each result that has a task and is not of type FileType.File is
 * mapped to an AwsEvent type, may be logged to analytics and trigger a side effect, and is then
 * posted on the event bus. The user id and backup config in the event are recovered from the
 * task's bucket and key. Errors are only logged and recorded in Crashlytics.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.hp.babyplus.events.AwsEvent;
import com.hp.babyplus.events.DBConfig;
import com.hp.babyplus.utils.FileTasks;
import com.hp.dpanalytics.DPAnalytics;
import com.philips.dbcomponent.MgmtDatabaseManager;
import com.philips.synccomponent.FileType;

import kotlin.Pair;

/**
 * S3SyncHelper's listener: turns each database transfer result into an AwsEvent on channel 1
 * (the login, logout and backup screens listen there), logs it to analytics, and restores a
 * downloaded management database. Photo transfers post nothing.
 */
public final class AwsTasks implements SyncListener {
    public final Context context;
    public final RxEventing rxEventing;
    public final FileTasks fileTasks;
    public final MgmtDatabaseManager mgmtDatabaseManager;
    public final AppPreferences babyAppPreference;

    public AwsTasks(Context context, RxEventing rxEventing, FileTasks fileTasks,
            MgmtDatabaseManager mgmtDatabaseManager, AppPreferences babyAppPreference) {
        this.context = context;
        this.rxEventing = rxEventing;
        this.fileTasks = fileTasks;
        this.mgmtDatabaseManager = mgmtDatabaseManager;
        this.babyAppPreference = babyAppPreference;
    }

    @Override
    public void onSyncResult(SyncResult result) {
        SyncTask task = result.getTask();
        if (task == null || task.getFileType() == FileType.File) {
            return;
        }
        // States with no matching event type stop here, so they reach neither analytics nor
        // listeners.
        AwsEvent.EventType eventType = AwsEvent.EventType.Companion.findBySyncState(result.getState());
        if (eventType == null) {
            return;
        }
        Pair<String, String> analytics = eventType.getAnalyticsResult();
        if (analytics != null) {
            DPAnalytics.getInstance().getSessionManager().logEvent("Performance", analytics.getFirst(),
                    "Type", task.getFileType().getFileType(), "Result", analytics.getSecond());
        }
        // These side effects run before the post. A listener that receives DOWNLOAD_COMPLETED for
        // the management database finds it already reopened, and a completed user-database upload
        // has already cleared the upload flag.
        if (eventType == AwsEvent.EventType.DOWNLOAD_COMPLETED && task.getFileType() == FileType.MgmtDB) {
            mgmtDatabaseManager.reopenDatabase(context);
        }
        if (eventType == AwsEvent.EventType.UPLOAD_COMPLETED && task.getFileType() == FileType.UserDB) {
            babyAppPreference.setShouldUploadDbToBackend(false);
        }
        // configOf returns null when no DBConfig matches both the bucket and the key, and the
        // event then carries a null config.
        rxEventing.post(1, new AwsEvent(eventType, userIdOf(task), configOf(task), task.getFile()));
    }

    @Override
    public void onError(Exception e, String message) {
        BabyPlusLogger.debug("AwsTasks", message);
        FirebaseCrashlytics.getInstance().recordException(e);
    }

    /** The user part of the object key ("userId/fileName"). */
    private static String userIdOf(SyncTask task) {
        String key = task.getKey();
        int slash = key.indexOf('/');
        // Without a slash, the whole key is the user id: "u1/db.sqlite" gives "u1", while
        // "db.sqlite" gives "db.sqlite".
        return slash < 0 ? key : key.substring(0, slash);
    }

    /** The backup place the transfer went to: same bucket and same file name. */
    private static DBConfig configOf(SyncTask task) {
        // The first config, in enum order, whose bucket equals the task's and whose key for this
        // user equals the task's key is returned.
        for (DBConfig config : DBConfig.values()) {
            if (config.getBucketName().equals(task.getBucket())
                    && config.getAWSKey(userIdOf(task)).equals(task.getKey())) {
                return config;
            }
        }
        return null;
    }
}
