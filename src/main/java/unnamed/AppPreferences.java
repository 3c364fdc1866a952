/*
 * Wraps two Android SharedPreferences files behind typed getters and setters for settings, audio
 * playback state, survey counters, yearbook form values and sign-in data. Most accessors go
 * through a static helper that takes a bit mask; when the bit is set, the helper forces the
 * non-persistent store. A few accessors call putX or readX directly with true to reach the
 * persistent file, which clearPreferences leaves intact. Selected values, such as app auth, AWS
 * credential parts and token expiry, are encrypted together with their keys through CryptLib. That
 * uses a key from getEncryptionKey and an IV the constructor creates once and keeps in the
 * non-persistent store, so construction must finish before any encrypt or decrypt call.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.BasicSessionCredentials;
import com.hp.babyplus.model.TrackerType;
import com.hp.babyplus.utils.CryptLib;

import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import org.joda.time.DateTime;
import kotlin.text.StringsKt;

public final class AppPreferences {
    /**
     * The one instance of the empty Companion class; it carries no state.
     */
    public static final Companion companion = new Companion();
    /**
     * Context given to the constructor; both stores below are opened from it once.
     */
    public final Context context;
    /**
     * Main store: every helper call whose mask sets the default bit lands here. clearPreferences
     * wipes it, including the IV entry and every encrypted entry.
     */
    public final SharedPreferences prefs;
    /**
     * Second store, used only by calls that pass isPersistent true, such as the device id, the
     * forced-update counter and the created yearbook id. clearPreferences never touches it.
     */
    public final SharedPreferences persistentPrefs;
    // Preference key under which the encryption IV is stored
    public static String ivKey = "";

    /**
     * Opens both stores, then sets up the IV. Order matters: ivKey is assigned before getIv so the
     * IV is read from the right entry. A new IV from CryptLib.randomHex(16) is stored only when
     * none exists, so later instances reuse the stored one and earlier encrypted entries can still
     * be looked up.
     */
    public AppPreferences(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        SharedPreferences sharedPreferences = context.getSharedPreferences("BabyPlusAppSharedPrefs", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        this.prefs = sharedPreferences;
        SharedPreferences sharedPreferences2 = context.getSharedPreferences("BabyPlusAppSharedPrefs_Persistent", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "getSharedPreferences(...)");
        this.persistentPrefs = sharedPreferences2;
        // ivKey is static, so each construction rewrites it with the same XOR-decoded result.
        // xorCipher builds a new String and never returns null, so the empty-string fallback is
        // not reached.
        String decodedIvKey = xorCipher("\u0140\u0149\u0153\u0154", 294);
        ivKey = decodedIvKey == null ? "" : decodedIvKey;
        String it = getIv();
        // An empty entry counts as missing too, because readString turns an absent value into the
        // empty default.
        if (it == null || it.length() == 0) {
            String strGenerateRandomIV = CryptLib.randomHex(16);
            Intrinsics.checkNotNullExpressionValue(strGenerateRandomIV, "generateRandomIV(...)");
            setIv(strGenerateRandomIV);
        }
    }

    // Encrypts both key and value before storing them
    public final void putEncryptedString(String key, String value) {
        // The stored key is itself ciphertext, so the entry can be found again only by encrypting
        // the same plain key with the same encryption key and IV, as getDecryptedValue does. This
        // relies on encrypt giving the same output for the same input.
        String encryptedKey = encrypt(key);
        String encryptedValue = encrypt(value);
        // encrypt returns the empty string when CryptLib throws, so a failed encryption of either
        // key or value skips the write and leaves any earlier entry in place.
        if (encryptedKey == null || encryptedValue == null || encryptedKey.isEmpty() || encryptedValue.isEmpty()) {
            return;
        }
        // Mask 4 routes the write to the non-persistent store, the same store getDecryptedValue
        // reads.
        putStringDefault(this, encryptedKey, encryptedValue, false, 4, null);
    }

    /**
     * Re-encrypts the plain key to locate the entry, then decrypts its value. An absent entry
     * reads as the empty string and is passed to decrypt, and a decrypt exception is logged and
     * also yields the empty string. Example: setAppAuth stores under encrypt("APP_AUTH"), and
     * getAppAuth recomputes that same ciphertext here.
     */
    public final String getDecryptedValue(String key) {
        String encryptedKey = encrypt(key);
        return encryptedKey != null ? decrypt(readStringDefault(this, encryptedKey, "", false, 4, null)) : "";
    }

    /**
     * Supplies the default for isPersistent. When bit 4 of mask is set, the caller's flag is
     * replaced by false, so every call here that passes 4 writes to the non-persistent store
     * whatever flag it sent; without bit 4 the flag is honoured. marker is not used.
     */
    public static void putStringDefault(AppPreferences appPreferences, String key, String value, boolean isPersistent, int mask, Object marker) {
        if ((mask & 4) != 0) {
            isPersistent = false;
        }
        appPreferences.putString(key, value, isPersistent);
    }

    /**
     * apply updates the in-memory map at once and writes to disk in the background. A read right
     * after sees the new value, but a process kill just after may lose the write.
     */
    public final void putString(String key, String value, boolean isPersistent) {
        if (isPersistent) {
            this.persistentPrefs.edit().putString(key, value).apply();
        } else {
            this.prefs.edit().putString(key, value).apply();
        }
    }

    /**
     * Same default rule as putStringDefault: bit 4 of mask forces the non-persistent store.
     */
    public static String readStringDefault(AppPreferences appPreferences, String key, String defaultValue, boolean isPersistent, int mask, Object marker) {
        if ((mask & 4) != 0) {
            isPersistent = false;
        }
        return appPreferences.readString(key, defaultValue, isPersistent);
    }

    /**
     * Never returns null: if getString yields null, for example when a missing key is read with a
     * null default, the empty string comes back instead.
     */
    public final String readString(String key, String defaultValue, boolean isPersistent) {
        if (isPersistent) {
            String string = this.persistentPrefs.getString(key, defaultValue);
            return string == null ? "" : string;
        }
        String string2 = this.prefs.getString(key, defaultValue);
        return string2 == null ? "" : string2;
    }

    /**
     * Here the flag is the second optional argument, so bit 2 of mask, not bit 4, forces the
     * non-persistent store.
     */
    public static void removePreferenceDefault(AppPreferences appPreferences, String key, boolean isPersistent, int mask, Object marker) {
        if ((mask & 2) != 0) {
            isPersistent = false;
        }
        appPreferences.removePreference(key, isPersistent);
    }

    /**
     * Removing a key that is not present changes nothing.
     */
    public final void removePreference(String key, boolean isPersistent) {
        if (isPersistent) {
            this.persistentPrefs.edit().remove(key).apply();
        } else {
            this.prefs.edit().remove(key).apply();
        }
    }

    /**
     * Bit 4 of mask forces isPersistent to false, as for strings.
     */
    public static void putBooleanDefault(AppPreferences appPreferences, String key, boolean value, boolean isPersistent, int mask, Object marker) {
        if ((mask & 4) != 0) {
            isPersistent = false;
        }
        appPreferences.putBoolean(key, value, isPersistent);
    }

    public final void putBoolean(String key, boolean value, boolean isPersistent) {
        if (isPersistent) {
            this.persistentPrefs.edit().putBoolean(key, value).apply();
        } else {
            this.prefs.edit().putBoolean(key, value).apply();
        }
    }

    /**
     * Bit 4 of mask forces the non-persistent store.
     */
    public static boolean readBooleanDefault(AppPreferences appPreferences, String key, boolean defaultValue, boolean isPersistent, int mask, Object marker) {
        if ((mask & 4) != 0) {
            isPersistent = false;
        }
        return appPreferences.readBoolean(key, defaultValue, isPersistent);
    }

    /**
     * getBoolean throws ClassCastException if the key already holds a value of another type, so a
     * key must keep one type across all callers.
     */
    public final boolean readBoolean(String key, boolean defaultValue, boolean isPersistent) {
        return isPersistent ? this.persistentPrefs.getBoolean(key, defaultValue) : this.prefs.getBoolean(key, defaultValue);
    }

    /**
     * Bit 4 of mask forces isPersistent to false.
     */
    public static void putIntDefault(AppPreferences appPreferences, String key, int value, boolean isPersistent, int mask, Object marker) {
        if ((mask & 4) != 0) {
            isPersistent = false;
        }
        appPreferences.putInt(key, value, isPersistent);
    }

    public final void putInt(String key, int value, boolean isPersistent) {
        if (isPersistent) {
            this.persistentPrefs.edit().putInt(key, value).apply();
        } else {
            this.prefs.edit().putInt(key, value).apply();
        }
    }

    /**
     * Bit 4 of mask forces the non-persistent store.
     */
    public static int readIntDefault(AppPreferences appPreferences, String key, int defaultValue, boolean isPersistent, int mask, Object marker) {
        if ((mask & 4) != 0) {
            isPersistent = false;
        }
        return appPreferences.readInt(key, defaultValue, isPersistent);
    }

    public final int readInt(String key, int defaultValue, boolean isPersistent) {
        // As with booleans, reading a key stored with a different type throws ClassCastException.
        return isPersistent ? this.persistentPrefs.getInt(key, defaultValue) : this.prefs.getInt(key, defaultValue);
    }

    /**
     * Bit 4 of mask forces isPersistent to false.
     */
    public static void putLongDefault(AppPreferences appPreferences, String key, long value, boolean isPersistent, int mask, Object marker) {
        if ((mask & 4) != 0) {
            isPersistent = false;
        }
        appPreferences.putLong(key, value, isPersistent);
    }

    public final void putLong(String key, long value, boolean isPersistent) {
        if (isPersistent) {
            this.persistentPrefs.edit().putLong(key, value).apply();
        } else {
            this.prefs.edit().putLong(key, value).apply();
        }
    }

    /**
     * Bit 4 of mask forces the non-persistent store.
     */
    public static long readLongDefault(AppPreferences appPreferences, String key, long defaultValue, boolean isPersistent, int mask, Object marker) {
        if ((mask & 4) != 0) {
            isPersistent = false;
        }
        return appPreferences.readLong(key, defaultValue, isPersistent);
    }

    public final long readLong(String key, long defaultValue, boolean isPersistent) {
        return isPersistent ? this.persistentPrefs.getLong(key, defaultValue) : this.prefs.getLong(key, defaultValue);
    }

    /**
     * The audio playback flags and times below all live in the non-persistent store, so
     * clearPreferences resets them.
     */
    public final boolean isAudioPaused() {
        return readBooleanDefault(this, "isAudioPaused", false, false, 4, null);
    }

    public final void setAudioPaused(boolean value) {
        putBooleanDefault(this, "isAudioPaused", value, false, 4, null);
    }

    public final void setAudioPausedPosition(int position) {
        putIntDefault(this, "audioPausedPosition", position, false, 4, null);
    }

    public final boolean isAudioPlaying() {
        return readBooleanDefault(this, "isAudioPlaying", false, false, 4, null);
    }

    public final void setIsAudioPlaying(boolean value) {
        putBooleanDefault(this, "isAudioPlaying", value, false, 4, null);
    }

    /**
     * The caller decides what an absent timestamp reads as.
     */
    public final long getAudioPausedTimestamp(long defaultValue) {
        return readLongDefault(this, "audioPausedTimestamp", defaultValue, false, 4, null);
    }

    public final void setAudioPausedTimestamp(long value) {
        putLongDefault(this, "audioPausedTimestamp", value, false, 4, null);
    }

    /**
     * After clearLastAudioPlayingTime removes this key, the caller's default is returned here.
     */
    public final long getLastAudioPlayingTime(long defaultValue) {
        return readLongDefault(this, "lastAudioPlayingTime", defaultValue, false, 4, null);
    }

    public final void setLastAudioPlayingTime(long value) {
        putLongDefault(this, "lastAudioPlayingTime", value, false, 4, null);
    }

    public final long getLastAudioPlayingUpdatedTime(long defaultValue) {
        return readLongDefault(this, "lastAudioPlayingUpdatedTime", defaultValue, false, 4, null);
    }

    public final void setLastAudioPlayingUpdatedTime(long value) {
        putLongDefault(this, "lastAudioPlayingUpdatedTime", value, false, 4, null);
    }

    /**
     * clearAudioFromWhiteNoise removes this key, after which the flag reads false.
     */
    public final boolean isAudioFromWhitenoise() {
        return readBooleanDefault(this, "audio_from_whitenoise", false, false, 4, null);
    }

    public final void setAudioFromWhitenoise(boolean value) {
        putBooleanDefault(this, "audio_from_whitenoise", value, false, 4, null);
    }

    public final void setAudioId(String audioId) {
        Intrinsics.checkNotNullParameter(audioId, "audioId");
        putStringDefault(this, "AUDIO_ID", audioId, false, 4, null);
    }

    public final void clearAudioId() {
        // Removes the key rather than storing an empty id, so getAudioId afterwards returns the
        // caller's default. Mask 2 selects the default store for removal.
        removePreferenceDefault(this, "AUDIO_ID", false, 2, null);
    }

    public final boolean isFaceADayReminder() {
        return readBooleanDefault(this, "FACE_A_DAY_REMINDER", false, false, 4, null);
    }

    public final void setFaceADayReminder(boolean value) {
        putBooleanDefault(this, "FACE_A_DAY_REMINDER", value, false, 4, null);
    }

    public final boolean isTrackingDisclaimer() {
        return readBooleanDefault(this, "TRACKING_DISCLAIMER_KEY", false, false, 4, null);
    }

    public final void setTrackingDisclaimer(boolean value) {
        putBooleanDefault(this, "TRACKING_DISCLAIMER_KEY", value, false, 4, null);
    }

    public final boolean isBreastFeedNotification() {
        return readBooleanDefault(this, "BREAST_FEED_NOTIFICATION", false, false, 4, null);
    }

    public final void setBreastFeedNotification(boolean value) {
        putBooleanDefault(this, "BREAST_FEED_NOTIFICATION", value, false, 4, null);
    }

    /** Whether the breastfeeding notifications prompt is still to be offered (once, on the guides' breastfeeding tab). */
    public final boolean isBreastfeedingPromptPending() {
        // Calls readBoolean directly with false for isPersistent, the same store the masked
        // helpers use. The default true means the prompt counts as pending until false is stored.
        return readBoolean("BREASTFEEDING_PROMPT_PENDING", true, false);
    }

    public final void setBreastfeedingPromptPending(boolean value) {
        putBoolean("BREASTFEEDING_PROMPT_PENDING", value, false);
    }

    public final boolean isStopDatabaseSync() {
        return readBooleanDefault(this, "stop_database_sync", false, false, 4, null);
    }

    /** The user database is backed up unless the stop-sync setting is on. */
    public final boolean isUserDbUploadEnabled() {
        return !isStopDatabaseSync();
    }

    public final void setStopDatabaseSync(boolean value) {
        putBooleanDefault(this, "stop_database_sync", value, false, 4, null);
    }

    public final void setDeviceId(String deviceId) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        // Kept in the persistent store so it survives clearPreferences.
        putString("deviceId", deviceId, true);
    }

    public final String getDeviceId() {
        // Returns the empty string when no id was stored.
        return readString("deviceId", "", true);
    }

    public final boolean isFirstVisitGuideFeeding() {
        // Defaults to true, so a first visit is assumed until false is written.
        return readBooleanDefault(this, "FIRST_VISIT_GUIDE_FEEDING", true, false, 4, null);
    }

    public final void setFirstVisitGuideFeeding(boolean value) {
        putBooleanDefault(this, "FIRST_VISIT_GUIDE_FEEDING", value, false, 4, null);
    }

    public final String getFirstLaunchTime() {
        // Read from the persistent store; the result is empty when absent.
        return readString("FIRST_LAUNCH_TIME", "", true);
    }

    public final void clearFirstLaunchTime() {
        removePreference("FIRST_LAUNCH_TIME", true);
    }

    public final boolean isSurveyCompleted(String surveyHash) {
        Intrinsics.checkNotNullParameter(surveyHash, "surveyHash");
        // Keys are per survey: hash "abc" gives SURVEY_COMPLETED_abc, so each survey has its own
        // flag.
        return readBooleanDefault(this, "SURVEY_COMPLETED_" + surveyHash, false, false, 4, null);
    }

    public final void setSurveyCompleted(String surveyHash) {
        Intrinsics.checkNotNullParameter(surveyHash, "surveyHash");
        // Always writes true; this method only marks a survey done and never unmarks it.
        putBooleanDefault(this, "SURVEY_COMPLETED_" + surveyHash, true, false, 4, null);
    }

    public final int getSurveyMaybeLaterCount(String surveyHash) {
        Intrinsics.checkNotNullParameter(surveyHash, "surveyHash");
        // No separator is inserted here: hash "abc" gives SURVEY_MAYBE_LATER_COUNTabc. A missing
        // count reads as 0.
        return readIntDefault(this, "SURVEY_MAYBE_LATER_COUNT" + surveyHash, 0, false, 4, null);
    }

    public final void incrementSurveyMaybeLaterCount(String surveyHash) {
        Intrinsics.checkNotNullParameter(surveyHash, "surveyHash");
        // Read, increment, write back. apply updates memory at once, so calls made one after
        // another on one thread each see the previous increment, for example 0 becomes 1 and then
        // 2. The pair is not atomic across threads.
        int surveyMaybeLaterCount = getSurveyMaybeLaterCount(surveyHash);
        putIntDefault(this, "SURVEY_MAYBE_LATER_COUNT" + surveyHash, surveyMaybeLaterCount + 1, false, 4, null);
    }

    public final long getSurveyMaybeLaterDate(String hash) {
        Intrinsics.checkNotNullParameter(hash, "hash");
        // Reads 0 when no date was stored for this hash.
        return readLongDefault(this, "SURVEY_MAYBE_LATER_DATE" + hash, 0L, false, 4, null);
    }

    public final void setSurveyMaybeLaterDate(String hash, long value) {
        Intrinsics.checkNotNullParameter(hash, "hash");
        putLongDefault(this, "SURVEY_MAYBE_LATER_DATE" + hash, value, false, 4, null);
    }

    public final void clearSurveyMaybeLater(String hash) {
        Intrinsics.checkNotNullParameter(hash, "hash");
        // Removes both the date and the count for the hash, so both getters fall back to 0.
        removePreferenceDefault(this, "SURVEY_MAYBE_LATER_DATE" + hash, false, 2, null);
        removePreferenceDefault(this, "SURVEY_MAYBE_LATER_COUNT" + hash, false, 2, null);
    }

    public final int getSurveyAppForegroundedCount() {
        return readIntDefault(this, "SURVEY_APP_FOREGROUNDED_COUNT", 0, false, 4, null);
    }

    public final void incrementSurveyAppForegroundedCount() {
        // Same read, increment and write pattern as incrementSurveyMaybeLaterCount.
        putIntDefault(this, "SURVEY_APP_FOREGROUNDED_COUNT", getSurveyAppForegroundedCount() + 1, false, 4, null);
    }

    public final long getSurveyLastTakenOn() {
        return readLongDefault(this, "SURVEY_LAST_TAKEN_ON", 0L, false, 4, null);
    }

    public final void setSurveyLastTakenOn(long value) {
        putLongDefault(this, "SURVEY_LAST_TAKEN_ON", value, false, 4, null);
    }

    public final boolean isViewableImpressionNonGam() {
        // Defaults to true when unset.
        return readBooleanDefault(this, "VIEWABLE_IMPRESSION_NON_GAM", true, false, 4, null);
    }

    public final void setViewableImpressionNonGam(boolean value) {
        putBooleanDefault(this, "VIEWABLE_IMPRESSION_NON_GAM", value, false, 4, null);
    }

    public final long getFirstTimeInstallDate() {
        // -1 marks that no install date has been stored yet.
        return readLongDefault(this, "firstTimeInstallDate", -1L, false, 4, null);
    }

    public final void setFirstTimeInstallDate(long value) {
        putLongDefault(this, "firstTimeInstallDate", value, false, 4, null);
    }

    public final boolean isRootPopupShown() {
        return readBooleanDefault(this, "IS_ROOT_POPUP_SHOWN", false, false, 4, null);
    }

    public final void setRootPopupShown(boolean value) {
        putBooleanDefault(this, "IS_ROOT_POPUP_SHOWN", value, false, 4, null);
    }

    public final int getForcedUpdateDialogDismissCount() {
        // This counter lives in the persistent store, so clearPreferences does not reset it.
        // resetForcedUpdateDialogDismissCount writes 0 rather than removing the key.
        return readInt("FORCED_UPDATE_DIALOG_DISMISS_COUNT", 0, true);
    }

    public final void resetForcedUpdateDialogDismissCount() {
        putInt("FORCED_UPDATE_DIALOG_DISMISS_COUNT", 0, true);
    }

    public final void incrementForcedUpdateDialogDismissCount() {
        // Read, increment and write on the persistent store, for example 2 becomes 3.
        putInt("FORCED_UPDATE_DIALOG_DISMISS_COUNT", getForcedUpdateDialogDismissCount() + 1, true);
    }

    public final boolean isUserFeedbackGiven() {
        return readBooleanDefault(this, "IS_USER_FEEDBACK_GIVEN", false, false, 4, null);
    }

    public final void setUserFeedbackGiven() {
        putBooleanDefault(this, "IS_USER_FEEDBACK_GIVEN", true, false, 4, null);
    }

    public final long getFeedbackPopupDismissedTimestamp() {
        // -1 means no dismissal time has been stored.
        return readLongDefault(this, "FEEDBACK_POPUP_DISMISSED_TIMESTAMP", -1L, false, 4, null);
    }

    public final void setFeedbackPopupDismissedTimestamp() {
        // Stores the current time in epoch milliseconds, taken from Joda-Time.
        putLongDefault(this, "FEEDBACK_POPUP_DISMISSED_TIMESTAMP", DateTime.now().getMillis(), false, 4, null);
    }

    public final int getNotificationPermissionDenialCount() {
        return readIntDefault(this, "NOTIFICATION_PERMISSION_DENIAL_COUNT", 0, false, 4, null);
    }

    public final void incrementNotificationPermissionDenialCount() {
        putIntDefault(this, "NOTIFICATION_PERMISSION_DENIAL_COUNT", getNotificationPermissionDenialCount() + 1, false, 4, null);
    }

    public final long getLongPreference(String preferenceId, long defaultValue) {
        Intrinsics.checkNotNullParameter(preferenceId, "preferenceId");
        // Accessor for any key in the non-persistent store; setLongPreference and setLongValue
        // write the same way.
        return readLongDefault(this, preferenceId, defaultValue, false, 4, null);
    }

    public final void setLongPreference(String preferenceId, long value) {
        Intrinsics.checkNotNullParameter(preferenceId, "preferenceId");
        putLongDefault(this, preferenceId, value, false, 4, null);
    }

    public final void setLongValue(String key, long value) {
        Intrinsics.checkNotNullParameter(key, "key");
        putLongDefault(this, key, value, false, 4, null);
    }

    public final String getSelectedMilestoneCategory(String defaultCategory) {
        Intrinsics.checkNotNullParameter(defaultCategory, "defaultCategory");
        // Returns the caller's default when no category was stored.
        return readStringDefault(this, "SELECTED_MILESTONE_CATEGORY", defaultCategory, false, 4, null);
    }

    public final void setSelectedMilestoneCategory(String category) {
        Intrinsics.checkNotNullParameter(category, "category");
        putStringDefault(this, "SELECTED_MILESTONE_CATEGORY", category, false, 4, null);
    }

    public final int getSelectedMilestoneWeek(int defaultWeek) {
        return readIntDefault(this, "SELECTED_MILESTONE_WEEK", defaultWeek, false, 4, null);
    }

    public final void setSelectedMilestoneWeek(int selectedWeek) {
        putIntDefault(this, "SELECTED_MILESTONE_WEEK", selectedWeek, false, 4, null);
    }

    public final void clearSelectedMilestoneWeek() {
        // Removes the stored week, so getSelectedMilestoneWeek then returns its argument.
        removePreferenceDefault(this, "SELECTED_MILESTONE_WEEK", false, 2, null);
    }

    public final String getUnitsForLiquid() {
        // Defaults to ml when no unit was stored.
        return readStringDefault(this, "UnitsForLiquid", "ml", false, 4, null);
    }

    public final void setNursingChartType(int chartType) {
        putIntDefault(this, "NURSING_CHART_TYPE", chartType, false, 4, null);
    }

    public final int getNursingChartType(int defaultValue) {
        return readIntDefault(this, "NURSING_CHART_TYPE", defaultValue, false, 4, null);
    }

    public final void setCurrentlyPlayingSoundType(int soundTypePlaying) {
        putIntDefault(this, "CURRENTLY_PLAYING_SOUND_TYPE", soundTypePlaying, false, 4, null);
    }

    public final int getCurrentlyPlayingSoundType(int defaultValue) {
        return readIntDefault(this, "CURRENTLY_PLAYING_SOUND_TYPE", defaultValue, false, 4, null);
    }

    public final void setCurrentlyPlayingAnalyticsTag(String soundAnalyticsTag) {
        Intrinsics.checkNotNullParameter(soundAnalyticsTag, "soundAnalyticsTag");
        putStringDefault(this, "CURRENTLY_PLAYING_ANALYTICS_TAG", soundAnalyticsTag, false, 4, null);
    }

    public final String getCurrentlyPlayingAnalyticsTag(String defaultValue) {
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        return readStringDefault(this, "CURRENTLY_PLAYING_ANALYTICS_TAG", defaultValue, false, 4, null);
    }

    public final void setLastSeekbarDurationPosition(int position) {
        putIntDefault(this, "LAST_SEEKBARDURATION_POSITION", position, false, 4, null);
    }

    public final int getLastSeekbarDurationPosition(int defaultValue) {
        return readIntDefault(this, "LAST_SEEKBARDURATION_POSITION", defaultValue, false, 4, null);
    }

    public final void setDeviceLocale(String deviceLocale) {
        Intrinsics.checkNotNullParameter(deviceLocale, "deviceLocale");
        putStringDefault(this, "mDeviceLocale", deviceLocale, false, 4, null);
    }

    public final String getDeviceLocale(String defaultValue) {
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        return readStringDefault(this, "mDeviceLocale", defaultValue, false, 4, null);
    }

    public final int getLoginType() {
        // The default is computed by LoginTypeProvider.getLoginType() on every call, even when a
        // stored value exists, because Java evaluates arguments first.
        return readIntDefault(this, "LoginType", LoginTypeProvider.getLoginType(), false, 4, null);
    }

    public final void setLoginType(int type) {
        putIntDefault(this, "LoginType", type, false, 4, null);
    }

    public final String getStringPreference(String preferenceId, String defaultValue) {
        Intrinsics.checkNotNullParameter(preferenceId, "preferenceId");
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        return readStringDefault(this, preferenceId, defaultValue, false, 4, null);
    }

    public final void setStringPreference(String preferenceId, String defaultValue) {
        Intrinsics.checkNotNullParameter(preferenceId, "preferenceId");
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        // The second argument is stored as the value under preferenceId.
        putStringDefault(this, preferenceId, defaultValue, false, 4, null);
    }

    public final boolean getBooleanPreference(String preferenceId, boolean defaultValue) {
        Intrinsics.checkNotNullParameter(preferenceId, "preferenceId");
        return readBooleanDefault(this, preferenceId, defaultValue, false, 4, null);
    }

    public final void setBooleanPreference(String preferenceId, boolean value) {
        Intrinsics.checkNotNullParameter(preferenceId, "preferenceId");
        putBooleanDefault(this, preferenceId, value, false, 4, null);
    }

    public final void setBooleanValue(String key, boolean value) {
        Intrinsics.checkNotNullParameter(key, "key");
        putBooleanDefault(this, key, value, false, 4, null);
    }

    public final int getPk(int defaultValue) {
        return readIntDefault(this, "pk", defaultValue, false, 4, null);
    }

    public final void setPk(int value) {
        putIntDefault(this, "pk", value, false, 4, null);
    }

    public final void clearPk() {
        removePreferenceDefault(this, "pk", false, 2, null);
    }

    public final void clearPreference(String preferenceKey) {
        Intrinsics.checkNotNullParameter(preferenceKey, "preferenceKey");
        // Removes the key from the non-persistent store only.
        removePreferenceDefault(this, preferenceKey, false, 2, null);
    }

    public final void clearPreferences() {
        // Wipes every entry of the non-persistent store at once: plain settings, every encrypted
        // entry and the IV entry. The persistent store is untouched. Only the constructor creates
        // a new IV, so an existing instance does not regenerate it.
        this.prefs.edit().clear().apply();
    }

    public final boolean isMgmtDatabaseChange() {
        return readBooleanDefault(this, "MgmtDatabaseChange", false, false, 4, null);
    }

    public final void setMgmtDatabaseChange(boolean value) {
        putBooleanDefault(this, "MgmtDatabaseChange", value, false, 4, null);
    }

    public final String getLastPrivacyNoticeDate() {
        return readStringDefault(this, "LAST_PRIVACY_NOTICE_DATE", "", false, 4, null);
    }

    public final void setLastPrivacyNoticeDate(String date) {
        Intrinsics.checkNotNullParameter(date, "date");
        putStringDefault(this, "LAST_PRIVACY_NOTICE_DATE", date, false, 4, null);
    }

    public final String getTempObject() {
        return readStringDefault(this, "TEMP_OBJECT", "", false, 4, null);
    }

    public final void setTempObject(String tempObject) {
        Intrinsics.checkNotNullParameter(tempObject, "tempObject");
        putStringDefault(this, "TEMP_OBJECT", tempObject, false, 4, null);
    }

    public final void setTimeSinceCalculation(String timeSinceCalculated) {
        Intrinsics.checkNotNullParameter(timeSinceCalculated, "timeSinceCalculated");
        putStringDefault(this, "TIME_SINCE_CALCULATION", timeSinceCalculated, false, 4, null);
    }

    public final String getTimeSinceCalculation(String defaultValue) {
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        return readStringDefault(this, "TIME_SINCE_CALCULATION", defaultValue, false, 4, null);
    }

    public final boolean isNewUserEmailVerificationPending() {
        return readBooleanDefault(this, "NEW_USER_EMAIL_VERIFICATION_PENDING", false, false, 4, null);
    }

    public final void setNewUserEmailVerificationPending() {
        putBooleanDefault(this, "NEW_USER_EMAIL_VERIFICATION_PENDING", true, false, 4, null);
    }

    public final void clearNewUserEmailVerificationPending() {
        // Removes the key rather than writing false; the reader's default of false gives the same
        // result.
        removePreferenceDefault(this, "NEW_USER_EMAIL_VERIFICATION_PENDING", false, 2, null);
    }

    /** The signed-in user's email, kept in the non-persistent store (read by setCreatedYearbookId). */
    public final void setPendingEmail(String email) {
        // Passing false writes to the non-persistent store, so clearPreferences also removes the
        // email. setCreatedYearbookId then builds an id with an empty email.
        putString("userEmail", email, false);
    }

    public final void setInvalidSessionToken(boolean value) {
        putBooleanDefault(this, "INVALID_SESSION_TOKEN", value, false, 4, null);
    }

    public final boolean isInvalidSessionToken() {
        return readBooleanDefault(this, "INVALID_SESSION_TOKEN", false, false, 4, null);
    }

    public final int getTheme(int defaultValue) {
        return readIntDefault(this, "Theme", defaultValue, false, 4, null);
    }

    public final void setDynamicFeedJson(String jsonHash) {
        Intrinsics.checkNotNullParameter(jsonHash, "jsonHash");
        // Kept in the persistent store; reads as empty when absent.
        putString("DynamicFeedJson", jsonHash, true);
    }

    public final String getDynamicFeedJson() {
        return readString("DynamicFeedJson", "", true);
    }

    public final void setRebbleEnabled(boolean isEnabled) {
        // Kept in the persistent store, so it survives clearPreferences.
        putBoolean("rebble", isEnabled, true);
    }

    public final boolean isRebbleEnabled() {
        return readBoolean("rebble", false, true);
    }

    public final void setMasterNotificationOn(boolean on) {
        putBooleanDefault(this, "isMasterNotificationOn", on, false, 4, null);
    }

    public final String getYearbookLastUsedBabyName(int babyId) {
        // Reads the base key with a space and the baby id appended, matching the setter: babyId 7
        // gives YEARBOOK_LAST_USED_BABY_NAME 7. A blank value reads as null.
        return getIndexedString("YEARBOOK_LAST_USED_BABY_NAME", babyId);
    }

    public final void setYearbookLastUsedBabyName(String value, int babyId) {
        Intrinsics.checkNotNullParameter(value, "value");
        // The trailing space in the literal matches the ' ' that getIndexedString inserts;
        // changing either side breaks the pairing.
        putStringDefault(this, "YEARBOOK_LAST_USED_BABY_NAME " + babyId, value, false, 4, null);
    }

    public final String getYearbookLastUsedBirthTime(int babyId) {
        return getIndexedString("YEARBOOK_LAST_USED_BIRTH_TIME", babyId);
    }

    public final void setYearbookLastUsedBirthTime(String value, int babyId) {
        Intrinsics.checkNotNullParameter(value, "value");
        putStringDefault(this, "YEARBOOK_LAST_USED_BIRTH_TIME " + babyId, value, false, 4, null);
    }

    public final String getYearbookLastUsedBirthPlace(int babyId) {
        // Reader, setter and clearYearbookForBaby all use the base key ending in _YEARBOOK, so the
        // three stay in step.
        return getIndexedString("YEARBOOK_LAST_USED_BIRTH_PLACE_YEARBOOK", babyId);
    }

    public final void setYearbookLastUsedBirthPlace(String value, int babyId) {
        Intrinsics.checkNotNullParameter(value, "value");
        putStringDefault(this, "YEARBOOK_LAST_USED_BIRTH_PLACE_YEARBOOK " + babyId, value, false, 4, null);
    }

    public final String getYearbookLastUsedFatherName(int babyId) {
        return getIndexedString("YEARBOOK_LAST_USED_FATHER_NAME", babyId);
    }

    public final void setYearbookLastUsedFatherName(String value, int babyId) {
        Intrinsics.checkNotNullParameter(value, "value");
        putStringDefault(this, "YEARBOOK_LAST_USED_FATHER_NAME " + babyId, value, false, 4, null);
    }

    public final String getYearbookLastUsedMotherName(int babyId) {
        return getIndexedString("YEARBOOK_LAST_USED_MOTHER_NAME", babyId);
    }

    public final void setYearbookLastUsedMotherName(String value, int babyId) {
        Intrinsics.checkNotNullParameter(value, "value");
        putStringDefault(this, "YEARBOOK_LAST_USED_MOTHER_NAME " + babyId, value, false, 4, null);
    }

    public final String getYearbookLastUsedBookTitle(int babyId) {
        return getIndexedString("YEARBOOK_LAST_USED_BOOK_TITLE", babyId);
    }

    public final void setYearbookLastUsedBookTitle(String value, int babyId) {
        Intrinsics.checkNotNullParameter(value, "value");
        putStringDefault(this, "YEARBOOK_LAST_USED_BOOK_TITLE " + babyId, value, false, 4, null);
    }

    // Returns null when the stored value is blank
    public final String getIndexedString(String actualKey, int babyId) {
        // Blank includes whitespace-only text, so "  " also yields null, as does the empty default
        // for a missing key.
        String string = readStringDefault(this, actualKey + ' ' + babyId, "", false, 4, null);
        if (StringsKt.isBlank(string)) {
            return null;
        }
        return string;
    }

    public final void setCreatedYearbookId(int babyId) {
        // Reads the email written by setPendingEmail from the non-persistent store, then writes
        // the id to the persistent store. The id therefore survives clearPreferences while the
        // email does not. With no stored email and babyId 3, the id is YearBook__Baby_3.
        String strReadString = readStringDefault(this, "userEmail", "", false, 4, null);
        String yearbookId = buildYearbookId(babyId, strReadString);
        putString("CREATED_YEARBOOK_ID", yearbookId, true);
    }

    public final void clearYearbookForBaby(int babyId) {
        // Names the same six base keys the yearbook setters use. Each gets the ' ' + babyId suffix
        // before removal, so babyId 4 removes YEARBOOK_LAST_USED_BOOK_TITLE 4 and other babies'
        // entries stay.
        Iterator it = ((Iterable) kotlin.collections.CollectionsKt.listOf(new String[]{"YEARBOOK_LAST_USED_BABY_NAME", "YEARBOOK_LAST_USED_BIRTH_TIME", "YEARBOOK_LAST_USED_BIRTH_PLACE_YEARBOOK", "YEARBOOK_LAST_USED_MOTHER_NAME", "YEARBOOK_LAST_USED_FATHER_NAME", "YEARBOOK_LAST_USED_BOOK_TITLE"})).iterator();
        while (it.hasNext()) {
            removePreferenceDefault(this, ((String) it.next()) + ' ' + babyId, false, 2, null);
        }
    }

    public final void setDateRangeFilter(int rangeFilter) {
        putIntDefault(this, "DATE_RANGE_FILTER", rangeFilter, false, 4, null);
    }

    public final int getDateRangeFilter(int defaultValue) {
        return readIntDefault(this, "DATE_RANGE_FILTER", defaultValue, false, 4, null);
    }

    public final void setShouldUploadDbToBackend(boolean value) {
        putBooleanDefault(this, "SHOULD_UPLOAD_DB_TO_BACKEND", value, false, 4, null);
    }

    public final boolean isShouldUploadDbToBackend() {
        return readBooleanDefault(this, "SHOULD_UPLOAD_DB_TO_BACKEND", false, false, 4, null);
    }

    public final boolean isFirstLaunch() {
        // Defaults to true, so the first launch holds until false is written.
        return readBooleanDefault(this, "FIRST_LAUNCH", true, false, 4, null);
    }

    public final void setFirstLaunch(boolean value) {
        putBooleanDefault(this, "FIRST_LAUNCH", value, false, 4, null);
    }

    public final int getLullabySoundType(int defaultValue) {
        return readIntDefault(this, "LULLABY_SOUND_TYPE", defaultValue, false, 4, null);
    }

    public final void setLullabySoundType(int lullabySoundType) {
        putIntDefault(this, "LULLABY_SOUND_TYPE", lullabySoundType, false, 4, null);
    }

    public final BasicSessionCredentials getSessionCredentials() {
        // Each part is rebuilt by getSplitValue from two decrypted halves. BasicSessionCredentials
        // takes the access key, the secret key and then the session token, so secretAccess is
        // passed second and sessionToken third.
        String accessId = getSplitValue("AWS_ACCESS_ID");
        String sessionToken = getSplitValue("AWS_SESSION_TOKEN");
        String secretAccess = getSplitValue("AWS_SECRET_ACCESS");
        return new BasicSessionCredentials(accessId, secretAccess, sessionToken);
    }

    public final String getAudioId(String defaultValue) {
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        return readStringDefault(this, "AUDIO_ID", defaultValue, false, 4, null);
    }

    public final void clearAudioFromWhiteNoise() {
        removePreferenceDefault(this, "audio_from_whitenoise", false, 2, null);
    }

    public final void clearLastAudioPlayingTime() {
        removePreferenceDefault(this, "lastAudioPlayingTime", false, 2, null);
    }

    public final String getCreatedYearbookId(String defaultValue) {
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        // Read from the persistent store, where setCreatedYearbookId writes it.
        return readString("CREATED_YEARBOOK_ID", defaultValue, true);
    }

    public final void setAwsAccessId(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        putSplitEncryptedValue("AWS_ACCESS_ID", value);
    }

    // Joins the two encrypted halves written by putSplitEncryptedValue
    public final String getSplitValue(String key) {
        // Reads only the _PART_1 and _PART_2 entries. A missing half adds the empty string, so
        // with both absent the result is empty.
        return getDecryptedValue(key + "_PART_1") + getDecryptedValue(key + "_PART_2");
    }

    public final void setAwsSecretAccess(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        putSplitEncryptedValue("AWS_SECRET_ACCESS", value);
    }

    public final void setAwsSessionToken(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        putSplitEncryptedValue("AWS_SESSION_TOKEN", value);
    }

    // Values longer than two characters are stored encrypted in two halves
    public final void putSplitEncryptedValue(String key, String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        if (value.length() > 2) {
            // Integer division puts the shorter half first: "abcde" (length 5) splits at 2 into
            // "ab" and "cde", stored under key_PART_1 and key_PART_2.
            int length = value.length() / 2;
            String part1Key = key + "_PART_1";
            String strSubstring = value.substring(0, length);
            Intrinsics.checkNotNullExpressionValue(strSubstring, "substring(...)");
            putEncryptedString(part1Key, strSubstring);
            String part2Key = key + "_PART_2";
            String strSubstring2 = value.substring(length);
            Intrinsics.checkNotNullExpressionValue(strSubstring2, "substring(...)");
            putEncryptedString(part2Key, strSubstring2);
            return;
        }
        // A value of two or fewer characters is stored under the bare key, not under the _PART_
        // keys that getSplitValue reads.
        putEncryptedString(key, value);
    }

    public final void setAwsTokenExpiryTime(long value) {
        // The expiry in milliseconds is stored as decimal text and encrypted like any other
        // string.
        putEncryptedString("AWS_TOKEN_EXPIRY_TIME", String.valueOf(value));
    }

    /**
     * Parses the decrypted text as epoch milliseconds. getDecryptedValue gives the empty string
     * when nothing is stored or decryption fails, so Long.parseLong throws and the exception is
     * logged. The current time is then returned, as it is for a null result, so an unknown expiry
     * reads as now.
     */
    public final Date getAwsTokenExpiryTime() {
        Date date;
        try {
            String strValueOf = getDecryptedValue("AWS_TOKEN_EXPIRY_TIME");
            if (strValueOf != null) {
                long millis = Long.parseLong(strValueOf);
                date = new Date(millis);
            } else {
                date = new Date();
            }
        } catch (Exception e) {
            // The simple name of AWSCredentials is used only as the log tag.
            BabyPlusLogger.i(AWSCredentials.class.getSimpleName(), "Can't read time from preferences.", e);
            date = new Date();
        }
        return date;
    }

    public final boolean isExactAlarmPermissionAskedOnce() {
        return readBooleanDefault(this, "EXACT_ALARM_PERMISSION_ASKED_ONCE", false, false, 4, null);
    }

    public final void setExactAlarmPermissionAskedOnce() {
        putBooleanDefault(this, "EXACT_ALARM_PERMISSION_ASKED_ONCE", true, false, 4, null);
    }

    public final void setAppAuth(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        putEncryptedString("APP_AUTH", value);
    }

    public final String getAppAuth() {
        String decryptedValue = getDecryptedValue("APP_AUTH");
        return decryptedValue == null ? "" : decryptedValue;
    }

    public final String getEncryptionKey() {
        try {
            // Derives the key on every call by XOR-decoding a built-in constant with key 294 and
            // passing it, with 32, to CryptLib.sha256Hex. Any exception is logged and the empty
            // string is returned.
            return CryptLib.sha256Hex(xorCipher("\u0117\u0114\u016b\u0105\u014b\u0171\u0151\u0107\u016c\u0114\u015a\u011a\u0117\u0111", 294), 32);
        } catch (Exception e) {
            BabyPlusLogger.errorWithThrowable("Error", e.getMessage(), e);
            return "";
        }
    }

    public final String getIv() {
        // Reads the IV from the non-persistent store under the static ivKey. It is empty when
        // absent, which the constructor checks for.
        return readStringDefault(this, ivKey, "", false, 4, null);
    }

    public final void setIv(String value) {
        // Entries written before the IV changes were encrypted, keys included, with the old IV, so
        // lookups made with the new one do not reach them.
        putStringDefault(this, ivKey, value, false, 4, null);
    }

    // XORs every character with the given key
    public final String xorCipher(String input, int key) {
        // XOR on 16-bit chars is its own inverse, so applying the same key twice restores the
        // input. With key 294 (0x126), 'A' (0x41) becomes 0x167, and 0x167 XOR 0x126 gives 0x41
        // again. The char cast keeps only the low 16 bits, so key bits above them have no effect.
        char[] charArray = input.toCharArray();
        Intrinsics.checkNotNullExpressionValue(charArray, "toCharArray(...)");
        int length = charArray.length;
        for (int i = 0; i < length; i++) {
            charArray[i] = (char) (charArray[i] ^ key);
        }
        return new String(charArray);
    }

    public final String encrypt(String s) {
        try {
            // Creates a new CryptLib and fetches the key and IV on every call, so a changed IV
            // takes effect at once. Any exception is logged and turned into the empty string,
            // which putEncryptedString treats as failure.
            CryptLib cryptLib = new CryptLib();
            String strEncryptionKey = getEncryptionKey();
            String iv = getIv();
            return cryptLib.encrypt(s, strEncryptionKey, iv);
        } catch (Exception e) {
            BabyPlusLogger.errorWithThrowable("Error", e.getMessage(), e);
            return "";
        }
    }

    public final String decrypt(String s) {
        try {
            // Mirrors encrypt with the same key and IV; any exception is logged and the empty
            // string returned.
            CryptLib cryptLib = new CryptLib();
            String strEncryptionKey = getEncryptionKey();
            String iv = getIv();
            return cryptLib.decrypt(s, strEncryptionKey, iv);
        } catch (Exception e) {
            BabyPlusLogger.errorWithThrowable("Error", e.getMessage(), e);
            return "";
        }
    }

    public final String buildKey(int babyId, String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Plain concatenation with no separator: babyId 12 and key "XIS_STARTING_TIME_EDITED" give
        // 12XIS_STARTING_TIME_EDITED.
        return babyId + key;
    }

    public final String getStartingTimeEditedKey(int babyId, TrackerType trackerType) {
        Intrinsics.checkNotNullParameter(trackerType, "trackerType");
        // The key uses the enum constant's name, so for a constant named X and babyId 5 the key is
        // 5XIS_STARTING_TIME_EDITED. Renaming a constant changes its key, and values stored under
        // the old key are no longer read.
        String typeName = trackerType.name();
        String key = typeName + "IS_STARTING_TIME_EDITED";
        return buildKey(babyId, key);
    }

    public final String buildYearbookId(int babyId, String email) {
        // Arrays.copyOf passes a copy of the two-element array as the format arguments. %s takes
        // the email and %d the boxed babyId, so email "x" and babyId 2 give YearBook_x_Baby_2.
        String yearbookId = String.format("YearBook_%s_Baby_%d", Arrays.copyOf(new Object[]{email, Integer.valueOf(babyId)}, 2));
        Intrinsics.checkNotNullExpressionValue(yearbookId, "format(...)");
        return yearbookId;
    }

    /**
     * Empty holder with no members; the companion field is the only instance created here.
     */
    public static final class Companion {
        public Companion() {
        }
    }
}
