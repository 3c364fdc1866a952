/*
 * Converts profile objects into stored records: baby profiles into BabyInfo, and user profiles or
 * settings into User. Each photo is saved as a file under BackupExporter.mediaDir, and only its
 * file name is kept in the record. The to... methods delegate to the fill... methods, which change
 * the record passed in rather than build a new one. deleteUserAndReset checks its arguments and
 * starts a DeleteUserTask on the ThreadPools executor.
 */
package unnamed;

import android.content.Context;

import com.hp.babyplus.baby20.navigation.DialogNavigator;
import com.hp.babyplus.baby20.utils.ApplicationUtils;
import com.philips.synccomponent.S3SyncHelper;

import java.io.File;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import org.joda.time.DateTime;

public abstract class UserDataUtils {

    /**
     * Returns the [BabyInfo] entry with the converted [BabyProfile].
     */
    public static final BabyInfo toBabyRecord(BabyInfo innerRecord, Context context, BabyProfile $this$toBabyRecord) {
        // Returns the same BabyInfo instance that was passed in, now filled.
        return fillBabyRecord(innerRecord, context, $this$toBabyRecord);
    }

    /**
     * Writes the converted [UserProfile] into the [User] entry.
     */
    public static final void toProfileRecord(User innerRecord, UserProfile $this$toProfileRecord) {
        fillProfileRecord(innerRecord, $this$toProfileRecord);
    }

    /**
     * Writes the profile as the repository reads it ([BabySettings]) into the [User] entry, its
     * fields mapped to the profile columns as MomentInserter.saveProfile maps them.
     */
    public static final void toProfileRecord(User innerRecord, BabySettings settings) {
        // Fields that BabySettings does not carry, such as health kit, week display and due dates,
        // keep whatever a new UserProfile holds and are written as such.
        UserProfile profile = new UserProfile();
        profile.setPid(settings.getProfileId());
        profile.setName(settings.getFirstName());
        profile.setLastName(settings.getLastName());
        profile.setRelationship(settings.getRelationship());
        profile.setGender(settings.getGender());
        profile.setLengthUnits(settings.getLengthUnit());
        profile.setUnits(settings.getWeightUnit());
        profile.setFeedingUnits(settings.getLiquidUnit());
        profile.setTemperatureUnits(settings.getTemperatureUnit());
        profile.setTheme(settings.getTheme());
        // A null push setting becomes false rather than null.
        profile.setPushNotification(Boolean.TRUE.equals(settings.getPushNotifications()));
        profile.setPhoto(settings.getProfilePic());
        fillProfileRecord(innerRecord, profile);
    }

    /**
     * Copies the data of the given [BabyProfile] into this [BabyInfo] entry,
     * saves the baby photo if there is one and returns the entry.
     */
    public static final BabyInfo fillBabyRecord(BabyInfo $this$fillBabyRecord, Context context, BabyProfile profile) {
        // The birth date is read as epoch milliseconds and stored as a Joda ISO-8601 string in the
        // default time zone; for example, 0 in UTC becomes "1970-01-01T00:00:00.000Z".
        $this$fillBabyRecord.setBirthdate(new DateTime((long) profile.getBirthdate()).toDateTime().toString());
        $this$fillBabyRecord.setBirthhead(profile.getBirthhead());
        $this$fillBabyRecord.setBirthlength(profile.getBirthlength());
        $this$fillBabyRecord.setBirthweight(profile.getBirthweight());
        $this$fillBabyRecord.setGender(profile.getGender());
        $this$fillBabyRecord.setHasSetBF(profile.getHasSetBF());
        $this$fillBabyRecord.setPid(profile.getPid());
        $this$fillBabyRecord.setSupportNotif(profile.getSupportNotif());
        $this$fillBabyRecord.setBFeeding(profile.getBFeeding());
        $this$fillBabyRecord.setTwin(profile.getTwin());
        $this$fillBabyRecord.setLastname(profile.getLastname());
        $this$fillBabyRecord.setName(profile.getName());
        $this$fillBabyRecord.setLastbfeeding(profile.getLastbfeeding());
        $this$fillBabyRecord.setBirthplace(profile.getBirthplace());
        $this$fillBabyRecord.setFathername(profile.getFathername());
        $this$fillBabyRecord.setMothername(profile.getMothername());
        $this$fillBabyRecord.setParentsphoto(profile.getParentsPhoto());
        $this$fillBabyRecord.setBirthtime(profile.getBirthtime());
        // Without a photo, or if saving fails, the record's photo keeps its previous value.
        byte[] photo = profile.getPhoto();
        if (photo != null) {
            String str = BackupExporter.mediaDir;
            // Each pid gets its own file name, appended to mediaDir: pid 7 gives
            // "babyphoto-7.jpeg".
            String Format = String.format("babyphoto-%d.jpeg", Arrays.copyOf(new Object[]{Integer.valueOf(profile.getPid())}, 1));
            Object obj = Format;
            File saveFile = DrawableProvider2.saveFile(str + obj, photo);
            if (saveFile != null) {
                // Only the bare file name is stored, not the directory.
                $this$fillBabyRecord.setPhoto(saveFile.getName());
            }
        }
        return $this$fillBabyRecord;
    }

    /**
     * Writes the data from this [UserProfile] object into the existing
     * [User] table entry.
     */
    public static final void fillProfileRecord(User $this$fillProfileRecord, UserProfile profile) {
        $this$fillProfileRecord.setFeedingunits(profile.getFeedingUnits());
        $this$fillProfileRecord.setGender(profile.getGender());
        $this$fillProfileRecord.setHealthkit(profile.getHealthKit());
        $this$fillProfileRecord.setLastname(profile.getLastName());
        $this$fillProfileRecord.setLengthunits(profile.getLengthUnits());
        $this$fillProfileRecord.setFeedingunits(profile.getFeedingUnits());
        $this$fillProfileRecord.setName(profile.getName());
        $this$fillProfileRecord.setPid(profile.getPid());
        $this$fillProfileRecord.setPushnotification(profile.getPushNotification());
        $this$fillProfileRecord.setRelationship(profile.getRelationship());
        $this$fillProfileRecord.setShowweek(profile.getShowWeek());
        $this$fillProfileRecord.setStartweek(profile.getStartWeek());
        $this$fillProfileRecord.setTemperatureunits(profile.getTemperatureUnits());
        $this$fillProfileRecord.setTheme(profile.getTheme());
        $this$fillProfileRecord.setUnits(profile.getUnits());
        $this$fillProfileRecord.setDuedate(profile.getDueDate());
        $this$fillProfileRecord.setPreviousduedate(profile.getPreviousDueDate());
        byte[] photo = profile.getPhoto();
        if (photo != null) {
            // The user photo always goes to the same file name, so each call replaces the last one
            // saved.
            File saveFile = DrawableProvider2.saveFile(BackupExporter.mediaDir + "profilephoto.jpeg", photo);
            if (saveFile != null) {
                $this$fillProfileRecord.setPhoto(saveFile.getName());
            }
        }
    }

    /**
     * Deletes the current user's data and **RESETS** the app.
     *
     * @param consentRevoke    **true** if the user revokes their consent and the user account is deleted;
     * **false** if the app is only reset.
     * @param progressDialog   Progress Dialog shown while the data is deleted
     * @param babyApPreference App preferences
     */

    public static final void deleteUserAndReset(final boolean consentRevoke, final LoadingDialog progressDialog, final AppPreferences babyApPreference, final ScreenNavigator navigator, final DialogNavigator dialogNavigator, final DatabaseManager babyRoomDatabaseManager, final boolean deleteFlow, final S3SyncHelper s3SyncHelper, final ApplicationUtils applicationUtils, final BabyPlusAnalyticsTracker babyPlusAnalytics, ContextHolder2 te) {

        // consentRevoke is passed on as the task's fromLogin flag, and te is passed on unchecked.
        // deleteFlow decides whether the confirmation dialog pops the back stack.
        Intrinsics.checkNotNullParameter(progressDialog, "progressDialog");
        Intrinsics.checkNotNullParameter(babyApPreference, "babyAppPreference");
        Intrinsics.checkNotNullParameter(navigator, "screenNavigator");
        Intrinsics.checkNotNullParameter(dialogNavigator, "dialogNavigator");
        Intrinsics.checkNotNullParameter(babyRoomDatabaseManager, "babyRoomDatabaseManager");
        Intrinsics.checkNotNullParameter(s3SyncHelper, "s3SyncHelper");
        Intrinsics.checkNotNullParameter(applicationUtils, "applicationUtils");
        Intrinsics.checkNotNullParameter(babyPlusAnalytics, "babyPlusAnalytics");

        // AsyncTask has to be started on the main thread; executeOnExecutor runs the background
        // step on the ThreadPools executor instead of AsyncTask's default serial one.
        new DeleteUserTask(progressDialog, applicationUtils, babyRoomDatabaseManager, s3SyncHelper, consentRevoke, dialogNavigator, navigator, babyApPreference, deleteFlow, te, babyPlusAnalytics).executeOnExecutor(ThreadPools.getExecutor());

    }
}
