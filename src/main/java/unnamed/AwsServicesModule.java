/*
 * Module methods that build the AWS sync objects. createAwsTasks gathers the context, event bus,
 * file tasks, database manager and preferences into one AwsTasks. createS3SyncHelper combines such
 * an AwsTasks with an S3ClientFactory into an S3SyncHelper, so the output of the first method
 * feeds the second. Each method checks every parameter for null and throws before it builds
 * anything.
 */
package unnamed;

import android.content.Context;

import com.hp.babyplus.utils.FileTasks;
import com.philips.dbcomponent.MgmtDatabaseManager;
import com.philips.synccomponent.S3SyncHelper;

import java.lang.ref.WeakReference;
import kotlin.jvm.internal.Intrinsics;

public final class AwsServicesModule {
    public final AwsTasks createAwsTasks(Context context, RxEventing rxEventing, FileTasks fileTasks, MgmtDatabaseManager mgmtDatabaseManager, AppPreferences babyAppPreference) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(rxEventing, "rxEventing");
        Intrinsics.checkNotNullParameter(fileTasks, "fileTasks");
        Intrinsics.checkNotNullParameter(mgmtDatabaseManager, "mgmtDatabaseManager");
        Intrinsics.checkNotNullParameter(babyAppPreference, "babyAppPreference");
        return new AwsTasks(context, rxEventing, fileTasks, mgmtDatabaseManager, babyAppPreference);
    }

    public final S3SyncHelper createS3SyncHelper(Context context, AwsTasks awsTasks, S3ClientFactory s3SyncDependencyImpl) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(awsTasks, "awsTasks");
        Intrinsics.checkNotNullParameter(s3SyncDependencyImpl, "s3SyncDependencyImpl");
        // The context is wrapped in a WeakReference, so the helper does not keep it from being
        // garbage-collected.
        return new S3SyncHelper(new WeakReference(context), s3SyncDependencyImpl, awsTasks);
    }

}
