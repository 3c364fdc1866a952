/*
 * Drives the manual backup screen: it holds observable values for the backup state and for whether
 * backup is enabled, fills in the screen texts, and starts uploads. startBackup checks network,
 * pending data and sync permission before it posts IN_PROGRESS and asks ParseTasks to refresh the
 * user for an upload. The outcome comes back as an AwsEvent through the RxEventing subscription
 * that start makes and stop removes, and SUCCESS and FAILURE are set only from there.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import com.hp.babyapp.R;
import com.hp.babyplus.application.BabyPlusApp;
import com.hp.babyplus.baby20.profile.manualbackup.ManualBackupState;
import com.hp.babyplus.baby20.registration.ParseTasks;
import com.hp.babyplus.baby20.utils.ApplicationUtils;
import com.hp.babyplus.events.AwsEvent;
import com.hp.babyplus.events.DBConfig;
import com.hp.babyplus.utils.FileTasks;
import com.philips.synccomponent.FileType;
import com.philips.synccomponent.S3SyncHelper;

import kotlin.jvm.internal.Intrinsics;
import org.joda.time.DateTime;
import org.joda.time.Seconds;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ManualBackupPresenter implements ManualBackupContract {
    /**
     * Starts as TRUE; bindViews replaces it with whether file compression is inactive.
     */
    public LiveCardList backupEnabled;
    /**
     * Starts as IDLE and changes only through postValue, from startBackup and onAwsEvent.
     */
    public LiveCardList backupState;
    public final Context context;
    /**
     * None of these collaborators is set in this class, so each must be assigned before use.
     * startBackup needs babyAppPreference and parseTasks, start and stop need rxEventing, and
     * updateLastBackupText needs s3SyncHelper and applicationUtils.
     */
    public AppPreferences babyAppPreference;
    public ParseTasks parseTasks;
    public ApplicationUtils applicationUtils;
    public ScreenNavigator screenNavigator;
    public S3SyncHelper s3SyncHelper;
    public RxEventing rxEventing;

    public ManualBackupPresenter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.backupState = new LiveCardList(ManualBackupState.IDLE);
        this.backupEnabled = new LiveCardList(Boolean.TRUE);
    }

    public final LiveCardList getBackupState() {
        return this.backupState;
    }

    /**
     * Values that are not an AwsEvent are ignored. Of the rest, UPLOAD_COMPLETED posts SUCCESS,
     * ERROR_UPLOADING_DATABASE posts FAILURE, and every other event type leaves the state
     * unchanged. The method is static, so the lambda in start passes the presenter in.
     */
    public static final void onAwsEvent(ManualBackupPresenter manualBackupPresenter, Event event) {
        if (event instanceof AwsEvent) {
            // Events for the management databases don't change the manual backup state
            if (((AwsEvent) event).getDbConfig() == DBConfig.Bucket2MgmtDB || ((AwsEvent) event).getDbConfig() == DBConfig.TestBucketMgmtDB) {
                return;
            }
            switch (((AwsEvent) event).getEventType()) {
                case UPLOAD_COMPLETED:
                    manualBackupPresenter.backupState.postValue(ManualBackupState.SUCCESS);
                    return;
                case ERROR_UPLOADING_DATABASE:
                    manualBackupPresenter.backupState.postValue(ManualBackupState.FAILURE);
                    return;
                default:
                    return;
            }
        }
    }

    @Override // unnamed.ManualBackupContract
    public void startBackup() {
        // The checks run in this order. No network gives ERROR_NO_NETWORK even when there is
        // nothing to upload, and no pending upload gives NO_DATA_TO_BACKUP.
        if (!BabyPlusApp.isNetworkAvailable()) {
            this.backupState.postValue(ManualBackupState.ERROR_NO_NETWORK);
        } else {
            if (getBabyAppPreference().isShouldUploadDbToBackend()) {
                // When sync is not allowed, the method returns without posting any state, so the
                // screen keeps its previous state.
                if (ApplicationUtils.Companion.isSyncAllowed(this.context, getBabyAppPreference())) {
                    this.backupState.postValue(ManualBackupState.IN_PROGRESS);
                    // The final SUCCESS or FAILURE is not set here; onAwsEvent sets it later, from
                    // the subscription that start makes.
                    getParseTasks().refreshUser(new ParseTasks.RefreshUserRequest(AwsEvent.EventType.UPLOAD, null, false, null, 14, null));
                    return;
                }
                return;
            }
            this.backupState.postValue(ManualBackupState.NO_DATA_TO_BACKUP);
        }
    }

    @Override // unnamed.ManualBackupContract
    public LiveCardList observeBackupEnabled() {
        return this.backupEnabled;
    }

    @Override // unnamed.ManualBackupContract
    public void bindViews(FragmentContainerBinding containerBinding) {
        Intrinsics.checkNotNullParameter(containerBinding, "binding");
        this.backupEnabled.setValue(!FileTasks.FileHelper.isCompressionActive());
        TextView titleView = containerBinding.includedBinding.titleText;
        Context titleContext = containerBinding.getRoot().getContext();
        // A null root context sets null text instead of throwing; the description below works the
        // same way.
        titleView.setText(titleContext != null ? titleContext.getString(R.string.backup) : null);
        TextView descriptionView = containerBinding.includedBinding.descriptionText;
        Context descriptionContext = containerBinding.getRoot().getContext();
        descriptionView.setText(descriptionContext != null ? descriptionContext.getString(R.string.backup_desc) : null);
        containerBinding.fragmentContainer.setTag("bplus");
    }

    @Override // unnamed.ManualBackupContract
    public void start() {
        // Subscribes this presenter, with the argument 1, for events delivered on the Android main
        // thread. stop unsubscribes by the same reference, so start and stop must be paired on one
        // instance.
        getRxEventing().subscribe(1, this, AndroidSchedulers.mainThread(), event -> onAwsEvent(this, event));
    }

    @Override // unnamed.ManualBackupContract
    public void stop() {
        getRxEventing().unsubscribe(this);
    }

    public final LiveCardList getBackupEnabled() {
        return this.backupEnabled;
    }

    @Override // unnamed.ManualBackupContract
    public void updateLastBackupText(TextView textView, boolean hasNetwork) {
        Intrinsics.checkNotNullParameter(textView, "lastBackupText");
        // Without network, the time is not computed and the no-internet message is shown instead.
        if (hasNetwork) {
            Context context = textView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            CharSequence lastBackupTime = mFormatLastBackupTime(context);
            textView.setText(lastBackupTime);
            return;
        }
        textView.setText(textView.getContext().getString(R.string.backup_no_internet_message));
    }

    /**
     * Measures the whole seconds from the last user database sync to now. It returns the just-now
     * text only when that span is under one minute; otherwise ApplicationUtils builds the text.
     */
    public final String mFormatLastBackupTime(Context context) {
        long lastSyncTime = getS3SyncHelper().getLastSyncTime(FileType.UserDB, System.currentTimeMillis());
        // The int seconds count times 1000L is computed as a long, so it cannot overflow. Example:
        // 45 s gives 45000 ms, which truncates to 0, below 5, so the text is just now. 90 s gives
        // 90000, which truncates to 60000, so getLastBackupText is used. A sync time in the future
        // gives a negative value, which also reads as just now.
        long elapsedMillis = Seconds.secondsBetween(new DateTime(lastSyncTime), DateTime.now()).getSeconds() * 1000L;
        // elapsed time is truncated to whole minutes before the comparison
        return elapsedMillis - elapsedMillis % 60000 < 5L ? context.getString(R.string.last_backup_on) + ' ' + context.getString(R.string.just_now) : getApplicationUtils().getLastBackupText(context);
    }

    /**
     * When the field is still null, Intrinsics.throwUninitializedPropertyAccessException is called with the field name and null is
     * returned. The same rule holds for every getter of this form below.
     */
    public final ParseTasks getParseTasks() {
        ParseTasks parseTasks = this.parseTasks;
        if (parseTasks != null) {
            return parseTasks;
        }
        Intrinsics.throwUninitializedPropertyAccessException("parseTasks");
        return null;
    }

    public final AppPreferences getBabyAppPreference() {
        AppPreferences appPreferences = this.babyAppPreference;
        if (appPreferences != null) {
            return appPreferences;
        }
        Intrinsics.throwUninitializedPropertyAccessException("babyAppPreference");
        return null;
    }

    public final ApplicationUtils getApplicationUtils() {
        ApplicationUtils applicationUtils = this.applicationUtils;
        if (applicationUtils != null) {
            return applicationUtils;
        }
        Intrinsics.throwUninitializedPropertyAccessException("applicationUtils");
        return null;
    }

    public final S3SyncHelper getS3SyncHelper() {
        S3SyncHelper s3SyncHelper = this.s3SyncHelper;
        if (s3SyncHelper != null) {
            return s3SyncHelper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("s3SyncHelper");
        return null;
    }

    public final RxEventing getRxEventing() {
        RxEventing rxEventing = this.rxEventing;
        if (rxEventing != null) {
            return rxEventing;
        }
        Intrinsics.throwUninitializedPropertyAccessException("rxEventing");
        return null;
    }
}
