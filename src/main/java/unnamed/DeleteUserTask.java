/*
 * Deletes the current user's cloud data on a background thread, then either removes the Parse
 * account or resets the app locally. onPreExecute shows the progress dialog. doInBackground
 * removes each DBConfig database file from S3 and batch-deletes the media files. onPostExecute
 * hands off to handleResult, which branches on fromLogin. Any failure goes through showError,
 * which dismisses the dialog, shows an error on the main thread and sets done so handleResult
 * skips its work. The account path continues through two Parse callbacks, fetch then delete,
 * before logging out.
 */
package unnamed;

import android.os.AsyncTask;

import com.amazonaws.AmazonClientException;
import com.amazonaws.AmazonServiceException;
import com.amazonaws.services.s3.model.DeleteObjectsRequest;
import com.amazonaws.services.s3.model.MultiObjectDeleteException;
import com.hp.babyapp.R;
import com.hp.babyplus.application.BabyPlusApp;
import com.hp.babyplus.baby20.navigation.DialogNavigator;
import com.hp.babyplus.baby20.utils.ApplicationUtils;
import com.hp.babyplus.baby20.utils.extensions.ContextExtensionsKt;
import com.hp.babyplus.events.DBConfig;
import com.parse.ParseException;
import com.parse.ParseUser;
import com.philips.synccomponent.FileType;
import com.philips.synccomponent.S3SyncHelper;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public final class DeleteUserTask extends AsyncTask<Void, Void, Void> {
    private final ApplicationUtils applicationUtils;
    private final LoadingDialog progressDialog;
    private final DatabaseManager babyDataRepository;
    private final S3SyncHelper s3SyncHelper;
    private final boolean fromLogin;
    /**
     * Set only by showError; once true, handleResult returns at once, so no success dialog follows
     * an error.
     */
    private boolean done;

    final DialogNavigator dialogNavigator;

    final AppPreferences babyAppPreference;

    final ScreenNavigator screenNavigator;

    final boolean deleteFlow;
    private final BabyPlusAnalyticsTracker babyPlusAnalytics;

    public DeleteUserTask(LoadingDialog progressDialog, ApplicationUtils applicationUtils, DatabaseManager babyRoomDatabaseManager, S3SyncHelper s3SyncHelper, boolean fromLogin, DialogNavigator dialogNavigator, ScreenNavigator screenNavigator, AppPreferences babyAppPreference, boolean deleteFlow, ContextHolder2 te, BabyPlusAnalyticsTracker babyPlusAnalytics) {

        this.progressDialog = progressDialog;

        this.applicationUtils = applicationUtils;
        this.babyDataRepository = babyRoomDatabaseManager;

        this.s3SyncHelper = s3SyncHelper;

        this.fromLogin = fromLogin;

        this.dialogNavigator = dialogNavigator;
        this.screenNavigator = screenNavigator;
        this.babyAppPreference = babyAppPreference;
        this.deleteFlow = deleteFlow;
        this.babyPlusAnalytics = babyPlusAnalytics;

    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        progressDialog.show();
    }

    @Override
    public Void doInBackground(Void... params) {
        return performDeletion(params);
    }

    public Void performDeletion(final Void... params) {
        try {

            // The configured bucket name is held encrypted and is decrypted before any S3 request
            // is built.
            String bucketName = CryptoConstants.Companion.decrypt(applicationUtils.getMediaBucketName());

            ParseUser currentUser = ParseUser.getCurrentUser();
            // With no logged-in Parse user nothing is deleted; done stays false, so handleResult
            // still runs afterwards.
            if (currentUser == null) {
                return null;
            }
            String userID = currentUser.getObjectId();
            DeleteObjectsRequest multiObjectDeleteRequest = new DeleteObjectsRequest(bucketName);

            List<MediaModel> mediaItemList = babyDataRepository.getMilestoneMoments();

            // Each DBConfig entry gives its own key for this user and its own bucket, so every
            // database file is deleted with a separate request.
            for (DBConfig dbConfig : DBConfig.values()) {
                String dbFileS3Key = dbConfig.getAWSKey(userID);
                String bucket = dbConfig.getBucketName();

                s3SyncHelper.deleteFile(new SyncTask(dbFileS3Key, FileType.UserDB, bucket, new File("")));

            }


            // The batch request is skipped when there are no media items. Keys take the form
            // userID/filename, so user "u1" with file "a.jpg" gives "u1/a.jpg".
            if (!mediaItemList.isEmpty()) {
                int size = mediaItemList.size();
                // Keys of all media files of the user, deleted in one batch
                String[] keys = new String[size];
                int i = 0;
                for (MediaModel mediaItem : mediaItemList) {
                    String object = userID + "/" + mediaItem.getFilename();
                    keys[i++] = object;
                }
                s3SyncHelper.deleteObjects(multiObjectDeleteRequest.withBucketName(bucketName).withKeys(Arrays.copyOf(keys, keys.length)));
            }


        } catch (MultiObjectDeleteException e) {
            showError(fromLogin);
        } catch (AmazonServiceException e) {
            showError(fromLogin);
        } catch (AmazonClientException e) {
            showError(fromLogin);
        } catch (Exception e) {
            showError(fromLogin);
        }

        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        handleResult(result);
    }

    public void handleResult(Void result) {
        super.onPostExecute(result);

        // An error already reported in the background step stops the success path here.
        if (done) {
            return;
        }
        boolean isNetworkAvailable = ContextExtensionsKt.isNetworkAvailable(screenNavigator.getActivity2().getApplicationContext(), false);

        // Without a network connection the dialog is dismissed and the stop-sync flag at the end
        // is not set.
        if (!isNetworkAvailable) {
            progressDialog.dismiss();
            dialogNavigator.showContentNotFetched();
            return;
        }

        // fromLogin selects account deletion; that chain continues in onUserFetched and
        // onUserDeleted after this method has returned.
        if (fromLogin) {
            ParseUser currentUser = ParseUser.getCurrentUser();
            if (currentUser != null) {
                currentUser.fetchInBackground((object, e) -> onUserFetched(e));
            }
        } else {

            // Reset path: the local media folder, the per-baby analytics properties, preferences
            // and S3 state, and cache files are all cleared before the success dialog, whose OK
            // starts onboarding.
            BabyPlusApp.deleteRecursive(new File(DrawableProvider2.getFilesRoot() + "/media"));
            clearBabyPreferences();
            applicationUtils.clearPreferencesAndS3();
            applicationUtils.getFileTasks().deleteCacheFiles();
            progressDialog.dismiss();

            dialogNavigator.showDialogWithStringRes(R.string.app_name, R.string.resetSuccess, R.string.ok, -1, 0, new OnBoardingRedirectListener(screenNavigator), null, false);

        }

        // Set on both branches, right after the Parse fetch has started and before it completes.
        babyAppPreference.setStopDatabaseSync(true);

    }

    // After the user is fetched, the Parse user itself is deleted
    private void onUserFetched(ParseException e) {
        if (e == null) {
            ParseUser currentUser = ParseUser.getCurrentUser();
            if (currentUser != null) {
                currentUser.deleteInBackground(this::onUserDeleted);
            }
        } else {
            showError(fromLogin);
        }
    }

    /**
     * On success the dialog is dismissed and the user logged out. A confirmation dialog then
     * appears, and its OK pops the back stack only when deleteFlow is true.
     */
    private void onUserDeleted(ParseException e) {
        if (e == null) {
            progressDialog.dismiss();
            ParseUser.logOut();
            dialogNavigator.showDialogWithStringRes(R.string.alert_title, R.string.delete_user_data, R.string.ok, -1, 0, new ConsentRevokeListener(deleteFlow, screenNavigator, null), null, false);
        } else {
            showError(fromLogin);
        }
    }

    private void clearBabyPreferences() {
        // Only active babies are covered; each gets its birth date and gender user properties set
        // to empty strings, under keys that formatBabyKey builds from the pattern and the baby's
        // pid.
        for (BabyProfile babyProfile : babyDataRepository.getActiveBabies()) {

            babyPlusAnalytics.setUserProperty2("user", babyPlusAnalytics.formatBabyKey("baby_dob_%d", babyProfile.getPid()), "");
            babyPlusAnalytics.setUserProperty2("user", babyPlusAnalytics.formatBabyKey("baby_gender_%d", babyProfile.getPid()), "");

        }
    }

    /**
     * Called from the background step as well as from the Parse callbacks; the dialog itself is
     * posted to the main thread. consentRevoke true picks the revoke-consent message, false the
     * reset-app message.
     */
    public void showError(final boolean consentRevoke) {
        progressDialog.dismiss();
        MainThreadExecutor.getInstance().execute(() -> {
            if (consentRevoke) {
                dialogNavigator.showDialogWithStringRes(R.string.alert_title, R.string.error_revoke_consent, R.string.ok, -1, 0, null, null, false);
            } else {
                dialogNavigator.showDialogWithStringRes(R.string.alert_title, R.string.error_reset_app, R.string.ok, -1, 0, null, null, false);
            }
        });
        done = true;
    }
}
