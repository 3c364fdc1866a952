/*
 * Listens on an event bus for storage sync events and turns each into a transfer request. start
 * must run first: it stores the eventing object and subscribes on the io scheduler, and each event
 * then goes through dispatchEvent to either the database handler or the image handler. A database
 * event builds one SyncTask and downloads or uploads it, and uploads depend on per-database enable
 * switches. An image event builds one SyncTask per media item under the signed-in user's id and
 * either deletes or uploads it.
 */
package unnamed;

import com.hp.babyplus.events.AWSImageEvent;
import com.hp.babyplus.events.AwsEvent;
import com.hp.babyplus.events.DBConfig;
import com.hp.babyplus.utils.FileTasks;
import com.hp.babyplus.utils.ImageTasks;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.philips.dbcomponent.MgmtDatabaseManager;
import com.philips.synccomponent.FileType;
import com.philips.synccomponent.S3SyncHelper;
import com.philips.synccomponent.SyncState;

import java.io.File;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class EventHandler implements EventMonitor {
    /**
     * Only start, through setEventing, assigns this field. Until then getEventing throws.
     */
    public RxEventing eventing;
    public final ImageTasks imageTasks;
    public final S3SyncHelper s3SyncHelper;
    public final AppPreferences preference;
    public final MgmtDatabaseManager databaseManager;
    public final FileTasks fileTasks;
    public final AwsTasks awsTasks;

    public EventHandler(ImageTasks imageTasks, S3SyncHelper s3SyncHelper, AppPreferences preference, MgmtDatabaseManager mgmtDatabaseManager, FileTasks fileTasks, AwsTasks awsTasks) {
        Intrinsics.checkNotNullParameter(imageTasks, "imageTasks");
        Intrinsics.checkNotNullParameter(s3SyncHelper, "s3SyncHelper");
        Intrinsics.checkNotNullParameter(preference, "preference");
        Intrinsics.checkNotNullParameter(mgmtDatabaseManager, "mgmtDatabaseManager");
        Intrinsics.checkNotNullParameter(fileTasks, "fileTasks");
        Intrinsics.checkNotNullParameter(awsTasks, "awsTasks");
        this.imageTasks = imageTasks;
        this.s3SyncHelper = s3SyncHelper;
        this.preference = preference;
        this.databaseManager = mgmtDatabaseManager;
        this.fileTasks = fileTasks;
        this.awsTasks = awsTasks;
    }

    /**
     * Static so the subscription lambda can forward to it. A null event fails both instanceof
     * tests and is dropped, as is any event of another class.
     */
    public static final void dispatchEvent(EventHandler this$0, Event it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (it instanceof AwsEvent) {
            Intrinsics.checkNotNull(it);
            this$0.handleAwsEvent((AwsEvent) it);
        } else if (it instanceof AWSImageEvent) {
            Intrinsics.checkNotNull(it);
            this$0.handleImageEvent((AWSImageEvent) it);
        }
    }

    @Override
    public RxEventing getEventing() {
        RxEventing rxEventing = this.eventing;
        if (rxEventing != null) {
            return rxEventing;
        }
        // This call always throws, so the return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("eventing");
        return null;
    }

    @Override
    public void start(RxEventing rxEventing) {
        Intrinsics.checkNotNullParameter(rxEventing, "eventing");
        setEventing(rxEventing);
        io.reactivex.Scheduler scheduler = io.reactivex.schedulers.Schedulers.io();
        Intrinsics.checkNotNullExpressionValue(scheduler, "io(...)");
        // Events are delivered on the io scheduler rather than on the thread that called start.
        rxEventing.subscribe(2, this, scheduler, event -> dispatchEvent(this, event));
    }

    public final String joinPath(String directory, String fileName) {
        // Builds the remote key, so user id "u1" and file "a.jpg" give "u1/a.jpg".
        return directory + "/" + fileName;
    }

    public final void handleAwsEvent(AwsEvent change) {
        DBConfig config = change.getDbConfig();
        FileType fileType;
        // Only the two management bucket configs map to MgmtDB. Every other config is treated as a
        // user database.
        switch (config) {
            case Bucket2MgmtDB:
            case TestBucketMgmtDB:
                fileType = FileType.MgmtDB;
                break;
            default:
                fileType = FileType.UserDB;
                break;
        }
        File file;
        // The remote key comes from the config and the object id. The local file is the one
        // carried by the event, or the database path for the event type when that file is null.
        SyncTask transfer = new SyncTask(change.getDbConfig().getAWSKey(change.getObjectId()), fileType,
                change.getDbConfig().getBucketName(),
                (file = change.getFile()) == null ? new File(fileTasks.getDbFilePath(change.getEventType())) : file);
        AwsEvent.EventType eventType = change.getEventType();
        switch (eventType) {
            case DOWNLOAD:
                s3SyncHelper.download(transfer);
                break;
            case UPLOAD:
                // Each database type checks its own switch: user databases check the preferences
                // and management databases check the database manager. Only these two types can
                // come out of the switch above.
                if (transfer.getFileType() == FileType.UserDB && preference.isUserDbUploadEnabled()
                        || transfer.getFileType() == FileType.MgmtDB && databaseManager.isUploadEnabled()) {
                    s3SyncHelper.upload(transfer);
                    break;
                }
                // Upload skipped: report it as completed
                awsTasks.onSyncResult(new SyncResult(SyncState.UPLOAD_COMPLETED, "", transfer));
                break;
            // Event types other than DOWNLOAD and UPLOAD are ignored.
            default:
                break;
        }
    }

    public final void handleImageEvent(AWSImageEvent change) {
        // With no signed-in user there is no object id, and the whole request is skipped.
        ParseObject currentUser = ParseUser.getCurrentUser();
        String objectId;
        if (currentUser != null) {
            objectId = currentUser.getObjectId();
        } else {
            objectId = null;
        }
        if (change.getType() == AWSImageEvent.Type.SYNC_IMAGE_REQUEST && objectId != null) {
            for (MediaModel image : (List<MediaModel>) change.getMediaList()) {
                // Each image is stored under its user id and filename in the image bucket, paired
                // with its local file path.
                SyncTask transfer = new SyncTask(joinPath(objectId, image.getFilename()), FileType.File,
                        ImageBucket.getBucketName(), new File(imageTasks.getImageFilePath2(image.getFilename())));
                Integer deleted = image.getDeleted();
                // A missing or non-zero deleted flag removes the remote copy
                if (deleted == null || deleted.intValue() != 0) {
                    s3SyncHelper.deleteFile(transfer);
                    continue;
                }
                // An image that is not deleted is uploaded only if its local file exists.
                // Otherwise nothing happens for that item.
                if (imageTasks.getImageFile(image.getFilename()).exists()) {
                    s3SyncHelper.upload(transfer);
                }
            }
        }
    }

    public void setEventing(RxEventing rxEventing) {
        Intrinsics.checkNotNullParameter(rxEventing, "<set-?>");
        this.eventing = rxEventing;
    }

    @Override
    public void stop() {
        // Stopping is left to the interface's default implementation.
        EventMonitor.DefaultImpls.stop(this);
    }
}
