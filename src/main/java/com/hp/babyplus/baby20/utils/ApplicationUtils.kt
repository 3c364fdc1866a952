/*
 * Gathers app-wide helpers around account state, the user and management databases, sharing,
 * support email and small date, file and ad-id utilities. The central flow starts when a
 * user-database download finishes: handleDownloadCompleted unpacks it, then either reloads it
 * directly or merges it with the cloud copy on a background coroutine. Both paths check the stored
 * Parse id against the signed-in user and report the outcome through rxEventing as
 * DatabaseMergingEvent values. The FileTasks uncompressing flag is shared state:
 * handleDbDownloadWithMerge sets it before isParseIdMismatched reads it, and that read decides
 * whether the temp database is renamed into place or deleted. Companion helpers need no injected
 * state and can be called without an instance.
 */
package com.hp.babyplus.baby20.utils

import android.app.Activity
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import android.widget.EditText
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.hp.babyapp.R
import com.hp.babyplus.application.BabyPlusApp
import com.hp.babyplus.baby20.utils.extensions.isNetworkAvailable
import com.hp.babyplus.baby20.utils.geolocation.GeoLocationWrapper
import com.hp.babyplus.events.AwsEvent
import com.hp.babyplus.events.DBConfig
import com.hp.babyplus.events.DatabaseMergingEventType
import com.hp.babyplus.utils.FileTasks
import com.hp.config.DPRemoteConfig
import com.hp.config.TestConfig
import com.hp.dpanalytics.DPAnalytics
import com.parse.ParseException
import com.parse.ParseUser
import com.philips.dbcomponent.MgmtDatabaseManager
import com.philips.dpudicomponent.ParseUdiHelper
import com.philips.dpudicomponent.UDIInterface
import com.philips.synccomponent.FileType
import com.philips.synccomponent.S3SyncHelper
import com.philips.uicomponent.constants.DPUICardType
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.apache.pdfbox.io.IOUtils
import org.joda.time.DateTime
import unnamed.AppConstants
import unnamed.AppDispatchers
import unnamed.AppPreferences
import unnamed.AuthScopes
import unnamed.BabyPlusLogger
import unnamed.BaseChipCard
import unnamed.CardTextModel
import javax.inject.Inject
import unnamed.CloudDatabaseMerger
import unnamed.CrmEnabledModel
import unnamed.CryptoConstants
import unnamed.DatabaseManager
import unnamed.DatabaseMergeEvent as DatabaseMergingEvent
import unnamed.DatabaseSession
import unnamed.KeyValue
import unnamed.LocaleUtils
import unnamed.LoginTypeProvider
import unnamed.MediaUriProvider
import unnamed.MergeRemoteConfigHelper
import unnamed.PendingIntentFlags
import unnamed.RxEventing
import unnamed.ServerKeys
import unnamed.TextContent
import unnamed.UdiPreferences as UdiPreferenceStore
import unnamed.UdiProfileHolder
import unnamed.localTimePattern
import unnamed.localizePattern
import unnamed.recordThrowable

/**
 * The constructor context supplies strings, file paths and the locale; some methods take their own
 * Context argument and use that one instead.
 */
class ApplicationUtils(private val context: Context) {

    /**
     * Every lateinit field below must be injected before any method that uses it runs; reading one
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var babyAppPreference: AppPreferences

    @Inject
    lateinit var s3SyncHelper: S3SyncHelper

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var rxEventing: RxEventing

    @Inject
    lateinit var fileTasks: FileTasks

    @Inject
    lateinit var mgmtDatabaseManager: MgmtDatabaseManager

    @Inject
    lateinit var databaseManager: DatabaseManager

    @Inject
    lateinit var dataBaseMergeUtils: CloudDatabaseMerger

    @Inject
    lateinit var dataBaseMergeRemoteConfigHelper: MergeRemoteConfigHelper

    /**
     * Each constant's type string becomes the second argument of the asset HTML pattern in
     * formatStaticHtmlUrl.
     */
    enum class StaticHtmlContentType(var type: String) {
        SPECIAL_THANKS("Special_Thanks"),
        FAQ("faq"),
        NAPPY_REFERENCE("BABY_Schedule_Nappy")
    }

    fun getLastBackupText(context: Context): String {
        val preText = context.getString(R.string.last_backup_on)
        // The date part is localized to the device's order, and the time part follows the
        // context's 12- or 24-hour setting.
        val dateAndTime = localizePattern("dd/MM/yyyy") + " " + localTimePattern(context)
        val simpleDateFormat = SimpleDateFormat(dateAndTime)
        // The current time is passed as the second argument of the user-database lookup.
        var timeStamp =
            s3SyncHelper.getLastSyncTime(FileType.UserDB, System.currentTimeMillis())
        // A zero timestamp is shown as the present moment, so the label never prints a time of
        // zero.
        if (timeStamp == 0L) {
            timeStamp = System.currentTimeMillis()
        }
        val dateText = simpleDateFormat.format(DateTime(timeStamp).toDate())
        // Lowercasing the result also turns an AM/PM marker into am/pm.
        return preText + " " + dateText.lowercase()
    }

    fun getMgmtDbConfig(): DBConfig {
        // ParseServerMode picks between the test bucket and the regular bucket; getDbConfig2 makes
        // the same choice for the user database.
        return if (isParseServerMode()) DBConfig.TestBucketMgmtDB else DBConfig.Bucket2MgmtDB
    }

    fun getDbConfig2(): DBConfig {
        return if (isParseServerMode()) DBConfig.TestBucketDB2 else DBConfig.Bucket2DB2
    }

    /**
     * Builds and returns a chooser intent for sharing content.
     * The chosen target is reported to ShareChooserReceiver with the analytics extras.
     *
     * @param activity The context.
     * @param baseIntent Base intent for sharing.
     * @param category Analytics category.
     * @param action Analytics action.
     * @param typeValue Type parameter.
     * @param titleText Title for the chooser dialog.
     * @return A ready-to-launch chooser Intent.
     */
    fun buildShareChooser(
        activity: Context,
        baseIntent: Intent,
        category: String,
        action: String,
        typeValue: String,
        titleText: String
    ): Intent {
        // When the user picks a target, the system sends this broadcast to ShareChooserReceiver
        // with the chosen component added, alongside the analytics extras set here.
        val sharingIntent = Intent(activity, ShareChooserReceiver::class.java)
        sharingIntent.putExtra("KEY_CATEGORY", category)
        sharingIntent.putExtra("KEY_ACTION", action)
        val params = LinkedHashMap<String, String>()
        params["Type"] = typeValue
        sharingIntent.putExtra("KEY_PARAMS", params)

        val pending = PendingIntent.getBroadcast(
            activity, 0, sharingIntent, PendingIntentFlags.immutableFlags()
        )

        // The chooser reports through the pending intent's sender, so the receiver learns the pick
        // without the sharing app having to answer.
        return Intent.createChooser(baseIntent, titleText, pending.intentSender)
    }

    fun formatStaticHtmlUrl(staticHtmlContentType: StaticHtmlContentType): String {
        // The pattern must take the formatted locale first and the content type second, for
        // example the locale folder and then "faq".
        return java.lang.String.format(
            AppConstants.getAssetHtmlPattern(),
            LocaleUtils.formatLocale(LocaleUtils.getLocale(context)),
            staticHtmlContentType.type
        )
    }

    fun handleDbDownloadWithMerge() {
        // Runs on a new background scope and returns at once, so callers learn the result only
        // from the event posted at the end.
        CoroutineScope(AppDispatchers.background()).launch {
            // Set before the id check: with the flag on, a matching id makes isParseIdMismatched
            // rename the temp database onto the user database path.
            FileTasks.setUnCompressing(true)
            // The cloud copy is released before its stored Parse id is read and merged.
            dataBaseMergeUtils.releaseCloudDatabase()
            val isParseIdMismatched = isParseIdMismatched(
                dataBaseMergeUtils.getCloudDatabaseHelper().parseId.orEmpty()
            )
            BabyPlusLogger.debug("DATABASE_MERGE", "isParseIdMismatched--$isParseIdMismatched")
            // On a mismatch the user database has already been restored and cleared inside
            // isParseIdMismatched; this path only drops the unpacked cloud files and still posts
            // Completed, not Failed.
            if (isParseIdMismatched) {
                FileTasks.deleteFileOrDir(File(fileTasks.getUncompressedDbPath()))
                FileTasks.setUnCompressing(false)
                rxEventing.post(DatabaseMergingEvent(DatabaseMergingEventType.Completed))
                return@launch
            }
            // performMerge returns two flags: whether any row was merged and whether the cloud
            // copy should become the main database.
            val (isAnyRowMerged, isCloudUsedAsPrimary) = dataBaseMergeUtils.performMerge()
            BabyPlusLogger.debug("DATABASE_MERGE", "isAnyRowMerged()--$isAnyRowMerged")
            val mergeResult = dataBaseMergeUtils.getMergeResult()
            BabyPlusLogger.debug("DATABASE_MERGE", "merging status--$mergeResult")
            BabyPlusLogger.debug("DATABASE_MERGE", "is Cloud the primarydb--$isCloudUsedAsPrimary")
            // When rows were merged, pending writes are committed and the next sync is told to
            // upload the database.
            if (isAnyRowMerged) {
                databaseManager.commitPending()
                babyAppPreference.setShouldUploadDbToBackend(true)
                BabyPlusLogger.debug("DATABASE_MERGE", "saveTimeStamp in Deviceid table")
            }
            // Either the unpacked cloud database replaces the user database, or it is deleted so
            // no stale temp copy remains.
            if (isCloudUsedAsPrimary) {
                BabyPlusLogger.debug("DATABASE_MERGE", "use cloud as primary db--")
                fileTasks.replaceUserDbWithUncompressed()
            } else {
                BabyPlusLogger.debug("DATABASE_MERGE", "delete cloud temp db--")
                FileTasks.deleteFileOrDir(File(fileTasks.getUncompressedDbPath()))
            }
            BabyPlusLogger.debug("DATABASE_MERGE", "refresh db--")
            // Clearing and reloading after the file swap makes the session open whichever file is
            // now in place.
            databaseManager.clearDatabase()
            DatabaseSession.getInstance().reload()
            FileTasks.setUnCompressing(false)
            // Only the exact result string "Failed" yields a Failed event; any other result counts
            // as Completed.
            val mergeEvent =
                if (mergeResult == "Failed") DatabaseMergingEvent(
                    DatabaseMergingEventType.Failed
                ) else DatabaseMergingEvent(DatabaseMergingEventType.Completed)

            rxEventing.post(mergeEvent)
        }
    }

    /**
     * Reloads the already unpacked database without merging, then checks the id read back from it.
     * It returns true on a mismatch and posts Failed in that case, otherwise Completed.
     */
    fun handleDbDownloadWithoutMerge(): Boolean {
        BabyPlusLogger.debug("DATABASE_MERGE", "handleDataBaseDownloadWithoutMerge")
        databaseManager.clearDatabase()
        DatabaseSession.getInstance().reload()
        val isParseIdMismatched = isParseIdMismatched(databaseManager.getBabyName().orEmpty())
        val mergeEvent =
            if (isParseIdMismatched) DatabaseMergingEvent(DatabaseMergingEventType.Failed) else
                DatabaseMergingEvent(DatabaseMergingEventType.Completed)
        rxEventing.post(mergeEvent)
        return isParseIdMismatched
    }

    fun isAccountFlagged(user: ParseUser, context: Context): Boolean {
        // Checked in order with short-circuiting: the account-deleted lookup runs first, and the
        // two ParseUser flags are read only when it is false.
        return isAccountDeleted(context) ||
                user.getBoolean("isDeleteAccount") ||
                user.getBoolean("isPurgingBB")
    }

    fun isFirebaseCountryRu(): Boolean {
        // Compares the remote-config value, case-sensitively, with "ru" uppercased; a missing key
        // gives "" and so false.
        return DPRemoteConfig.getInstance().getStringOrDefault("firebase_country", "") == "ru".uppercase(Locale.getDefault())
    }

    fun hasRebbleFlag(): Boolean {
        val rebbleKey = mgmtDatabaseManager.getKeyValue("rebble")
        // True when the preference is on, or when the stored "rebble" value reads as true ignoring
        // case; saveRebbleFlag writes exactly "true", so a saved flag survives a preference reset.
        return (babyAppPreference.isRebbleEnabled || rebbleKey != null && rebbleKey.value.toBoolean())
    }

    fun isRussianUser(): Boolean {
        val country = DPRemoteConfig.getInstance().getStringOrDefault("UserCountryCode", "")
        // Either the user country code set to "RU" or the Firebase country check is enough.
        return country == "RU" || isFirebaseCountryRu()
    }

    /**
     * Whether the premium content (the secondary guides topic) is open to this user. No purchase of
     * that access exists in the app, so it is never granted.
     */
    fun hasFullAccess(): Boolean = false

    fun isParseServerMode(): Boolean {
        // Defaults to false, so without the test setting the regular buckets, the release key and
        // the production media bucket are used.
        return TestConfig.getInstance().getBoolean("ParseServerMode", false)
    }

    /** The signed-in Parse user's id; "" when no one is signed in. */
    fun getUserId(): String = ParseUser.getCurrentUser()?.objectId ?: ""

    /** The signed-in Parse user's session token; "" when no one is signed in. */
    fun getSessionToken(): String = ParseUser.getCurrentUser()?.sessionToken ?: ""

    fun isAccountDeleted(context: Context): Boolean {
        // A new UDI interface is built on each call, backed by the app preferences wrapped as its
        // store.
        val udiHelper = UDIInterface.create(
            context, AuthScopes.redirectUri, UdiPreferenceStore(
                babyAppPreference
            )
        )
        return udiHelper.isAccountDeleted()
    }

    fun sendContactUsEmail(activity: Activity, activityLauncher: ActivityLauncher) {
        // The mailto intent is wrapped in a chooser so that picking an email app is logged under
        // Support and Sent, with type Contact Us Email and no extra id.
        val supportUri = buildSupportEmailIntent()
        val chooser = buildShareChooserWithParams(
            activity,
            supportUri,
            "Support",
            "Sent",
            "Contact Us Email",
            activity.resources.getString(R.string.select),
            null
        )
        activityLauncher.launchContactUs(chooser)
    }

    fun saveRebbleFlag() {
        // Writes the flag only when the preference is on; it never writes false or removes a saved
        // value.
        if (babyAppPreference.isRebbleEnabled) {
            mgmtDatabaseManager.saveKeyValue(KeyValue("rebble", true.toString()))
        }
    }

    fun buildShareIntent(shareText: String): Intent {
        val shareUrl = AppConstants.getBabyAppUrl()
        val iShareTalkNowIntent = Intent(Intent.ACTION_SEND)
        iShareTalkNowIntent.type = "text/plain"
        // The share text is followed by a newline and the app URL, and the subject is the app name
        // string.
        iShareTalkNowIntent.putExtra(
            Intent.EXTRA_TEXT,
            shareText + "\n" + shareUrl
        )
        iShareTalkNowIntent.putExtra(
            Intent.EXTRA_SUBJECT,
            context.getString(R.string.baby_plus_application)
        )
        return iShareTalkNowIntent
    }

    fun markOnboardingIfEmpty() {
        // A count of zero or below, negative values included, counts as empty and marks onboarding
        // completed.
        if (mgmtDatabaseManager.getDayCount() <= 0) {
            mgmtDatabaseManager.markOnboardingCompleted()
        }
    }

    fun refreshDatabaseIfNotReady() {
        // Despite the name, the day count is updated only when the user database holds data.
        if (!databaseManager.isEmptyDatabase()) {
            mgmtDatabaseManager.updateDayCount()
        }
    }

    fun reopenMgmtDatabase() {
        // The management database file is reset before the database is reopened on it; reversing
        // the order would reopen the old file.
        MgmtDatabaseManager.resetDatabaseFile(context, MgmtDatabaseManager.Application.Baby)
        mgmtDatabaseManager.reopenDatabase(context)
    }

    /**
     * Runs after each remote-config fetch: when the config turns database merging on, downloads
     * are unpacked into the cloud temp folder so they can be merged.
     */
    fun applyRemoteConfig() {
        prepareCloudTempDir()
    }

    /**
     * The app came to the front with no signed-in user or no network, so nothing is synced: the
     * management data is kept up from the local data alone (the day count, the onboarding mark).
     */
    fun startOfflineMode() {
        // The day count is refreshed first, so markOnboardingIfEmpty judges the updated count
        // rather than a stale one.
        refreshDatabaseIfNotReady()
        markOnboardingIfEmpty()
    }

    /**
     * The result depends on the path: without merging it is the id-mismatch result; with merging
     * it is the SimulateParseIdMismatch test flag, returned before the background merge finishes;
     * after a failed unpack it is that same flag.
     */
    fun handleDownloadCompleted(isFromLogin: Boolean = false): Boolean {
        BabyPlusLogger.debug("DATABASE_MERGE", "Download completed")
        // InProgress is posted only when a merge will actually run, that is, merging is enabled
        // and the download did not come from login.
        if (!isFromLogin && dataBaseMergeRemoteConfigHelper.isMergeEnabled()) {
            rxEventing.post(DatabaseMergingEvent(DatabaseMergingEventType.InProgress))
        }

        val uncompressingSuccessful = fileTasks.unCompressUserDB()
        BabyPlusLogger.debug("DATABASE_MERGE", "uncompressingSuccessful--$uncompressingSuccessful")
        if (uncompressingSuccessful) {
            BabyPlusLogger.debug("DATABASE_MERGE", "isFromLogin--$isFromLogin")
            // A download after login never merges; it simply reloads what was downloaded.
            if (!dataBaseMergeRemoteConfigHelper.isMergeEnabled() || isFromLogin) {
                return handleDbDownloadWithoutMerge()
            }
            handleDbDownloadWithMerge()
        } else {
            // A failed unpack still posts Completed, so listeners waiting on the merge are
            // released.
            rxEventing.post(DatabaseMergingEvent(DatabaseMergingEventType.Completed))
        }

        return TestConfig.getInstance().getBoolean("SimulateParseIdMismatch", false)
    }

    fun isMgmtSyncDue(): Boolean {
        // With no remote value the interval is 0, and any elapsed time that is zero or more counts
        // as due.
        val mgmtDbSyncHourDue = DPRemoteConfig.getInstance()
            .getInt("ManagementDBSyncInterval", 0)
        val mgmtLastUpdate =
            DateTime(s3SyncHelper.getLastSyncTime(FileType.MgmtDB, DateTime.now().millis))
        // Integer division truncates to whole hours: 3,599,999 ms counts as 0 hours, and 30 hours
        // since the last sync with an interval of 24 gives true.
        val hoursElapsed =
            ((DateTime.now().minus(mgmtLastUpdate.millis).millis) / 3600000).toInt()
        return hoursElapsed >= mgmtDbSyncHourDue
    }

    /**
     * Compares a stored Parse id with the signed-in user's id and acts on the result, restoring on
     * a mismatch or placing the temp database on a match. Callers rely on these side effects as
     * well as the returned flag.
     */
    fun isParseIdMismatched(parseId: String): Boolean {
        val parseObjectId = ParseUser.getCurrentUser().objectId ?: ""
        val simulateMismatch =
            TestConfig.getInstance().getBoolean("SimulateParseIdMismatch", false)
        // With EnableParseIdCheck on (the default), a mismatch is forced by
        // SimulateParseIdMismatch, or found when the stored id is non-blank, at least 10
        // characters and differs. So "abc" never mismatches, while a 10-character id unlike the
        // user's does.
        val isParseIdMismatched = TestConfig.getInstance().getBoolean(
            "EnableParseIdCheck", true
        ) && (simulateMismatch ||
                !parseId.isBlank() && parseId.length >= 10 && parseObjectId != parseId)

        if (isParseIdMismatched) {
            // The previous user database is restored and the session cleared, so the downloaded
            // data is never loaded; the mismatch is logged as a ParseException with code 701 and a
            // Rejected analytics event.
            fileTasks.restoreUserDB()
            databaseManager.clearDatabase()
            FirebaseCrashlytics.getInstance().recordException(
                ParseException(
                    701,
                    "Parse ID Mismatch: Aborting Local database refresh."
                )
            )
            DPAnalytics.getInstance().sessionManager.logEvent("Performance", "Rejected", "Type", "Download-UserDB")
        } else {
            try {
                // While uncompressing, the temp DB becomes the user DB; otherwise it is discarded
                if (FileTasks.isUnCompressing()) {
                    fileTasks.renameFile(fileTasks.getTempDbPath(), fileTasks.getUserDbPath())
                } else {
                    FileTasks.deleteFileOrDir(File(fileTasks.getTempDbPath()))
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        return isParseIdMismatched
    }

    fun clearSyncPreferences() {
        // Only the sync helper's preferences are cleared; clearPreferencesAndS3 also clears the
        // app preferences.
        s3SyncHelper.clearPreferences()
    }

    fun clearUserAndMgmtDb() {
        // The user session is cleared first, then all management data.
        databaseManager.clearUserSession()
        mgmtDatabaseManager.clearAll()
    }

    fun clearPreferencesAndS3() {
        babyAppPreference.clearPreferences()
        s3SyncHelper.clearPreferences()
    }

    fun buildSupportEmailIntent(): Intent {
        // ACTION_SENDTO with a bare mailto: URI limits handlers to email apps, and the recipient
        // goes in EXTRA_EMAIL as an array, as that extra requires.
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(
                Intent.EXTRA_EMAIL,
                listOf("support@vendor.example").toTypedArray()
            )
            putExtra(Intent.EXTRA_TEXT, buildSupportText())
            // NEW_TASK lets the intent start even from a non-activity context.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return intent
    }

    fun prepareCloudTempDir() {
        // Only with merging enabled is compression marked active and the cloud_temp folder created
        // under the app's files directory; otherwise only a debug line is logged.
        if (dataBaseMergeRemoteConfigHelper.isMergeEnabled()) {
            FileTasks.setCompressionActive(true)
            val cloudTempDir =
                File("${BabyPlusApp.getFilesDirectory()}//database/cloud_temp")
            if (!cloudTempDir.exists()) {
                cloudTempDir.mkdirs()
            }
        } else {
            BabyPlusLogger.debug(
                ApplicationUtils::class.java.simpleName,
                "****** DatabaseMergeNOTEnabled ******"
            )
        }
    }

    fun downloadManagementDb(user: ParseUser) {
        val mgmtDbConfig = getMgmtDbConfig()
        // Queues an S3 download, under queue argument 2, of the management database for this user
        // id into the local management database file, with the bucket chosen by server mode.
        rxEventing.enqueue(
            2,
            AwsEvent(
                AwsEvent.EventType.DOWNLOAD,
                user.objectId,
                mgmtDbConfig,
                File(
                    MgmtDatabaseManager.getDatabaseFilePath(
                        context,
                        MgmtDatabaseManager.Application.Baby
                    )
                )
            )
        )
    }

    fun downloadUserAndManagementDb(user: ParseUser, isCompressionDone: Boolean) {
        BabyPlusLogger.debug("*****", "downloadUserAndManagementDB")
        // The compression-done flag is set before either download is queued, and the user database
        // is queued ahead of the management database.
        FileTasks.setCompressionDone(isCompressionDone)
        downloadUserDb(user) //download UserDB
        downloadManagementDb(user) //download management DB
    }

    /** Records the signed-in user's Parse id in the user database, as a refresh does (ParseTasks). */
    fun updateCurrentUser(user: ParseUser) {
        databaseManager.sendParseId(user.objectId)
    }

    fun downloadUserDb(user: ParseUser) {
        BabyPlusLogger.debug("DATABASE_MERGE", "downloadUserDB")
        val config2 = getDbConfig2()
        // Same queueing as downloadManagementDb, but for the user database, written to the
        // download path that FileTasks gives for a DOWNLOAD event.
        rxEventing.enqueue(
            2,
            AwsEvent(
                AwsEvent.EventType.DOWNLOAD,
                user.objectId,
                config2,
                File(fileTasks.getDbFilePath(AwsEvent.EventType.DOWNLOAD))
            )
        )
    }

    /**
     * Never actually returns null: a null user gives the not-signed-in string, and a user with no
     * username gives the account line followed by an empty line.
     */
    fun getAccountInfo(user: ParseUser?): String? {
        var info: String? = null
        if (user != null) {
            val account = getAccountLabel(user)
            var username = ""
            if (!TextUtils.isEmpty(user.username)) {
                // The account_details string takes a label, a value and a trailing empty argument,
                // the same shape used in getAccountLabel.
                username = java.lang.String.format(
                    context.getString(R.string.account_details),
                    context.getString(R.string.username),
                    user.username,
                    ""
                )
            }
            info = "$account\n$username"
        }
        if (info == null) info = context.getString(R.string.account_not_signed_in)
        return info
    }

    fun getAccountLabel(currentUser: ParseUser): String {
        val loginType = babyAppPreference.loginType
        // A migrated UDI account always shows as the UDI label, whatever login type is stored;
        // otherwise the stored login type picks the label, falling back to the Parse label.
        val label = if (ParseUdiHelper.isUdiMigrated()) {
            context.getString(R.string.account_philips)
        } else {
            if (loginType == LoginTypeProvider.getGoogleLoginType()) {
                context.getString(R.string.account_google)
            } else if (loginType == LoginTypeProvider.getFacebookLoginType()) {
                context.getString(R.string.account_facebook)
            } else if (loginType == LoginTypeProvider.getTwitterLoginType()) {
                context.getString(R.string.account_twitter)
            } else if (loginType == LoginTypeProvider.philipsLogin()) {
                context.getString(R.string.account_philips)
            } else {
                context.getString(R.string.account_parse)
            }
        }

        val userEmail: String
        // The email comes from the Parse user first, then from the UDI profile, and otherwise from
        // the unknown-email string.
        if (!TextUtils.isEmpty(currentUser.email)) {
            userEmail = java.lang.String.format(
                context.getString(R.string.account_details),
                label,
                currentUser.email,
                ""
            )
        } else if (!TextUtils.isEmpty(UdiProfileHolder.getProfile()?.email)) {
            userEmail = java.lang.String.format(
                context.getString(R.string.account_details),
                label,
                UdiProfileHolder.getProfile()?.email,
                ""
            )
        } else {
            userEmail = java.lang.String.format(
                context.getString(R.string.account_details),
                label,
                context.getString(R.string.emailUnknown), ""
            )
        }
        return userEmail
    }

    /**
     * Remote-config switch for the profile's single contact row (the support email); off, the
     * profile lists the help centre and contact rows of the customer-support pages.
     */
    fun isContactSupportEnabled(): Boolean =
        DPRemoteConfig.getInstance().getBoolean("ContactSupportEnabled", false)

    fun getCrmConfig(): CrmEnabledModel? {
        val crmEnabledModel: CrmEnabledModel?
        val text = DPRemoteConfig.getInstance().getStringOrDefault("crmEnabled4", "")
        // An empty or missing remote string makes Gson return null, and malformed JSON is caught,
        // so both cases give null.
        crmEnabledModel = try {
            val gson: Gson = Gson()
            gson.fromJson<CrmEnabledModel>(text, CrmEnabledModel::class.java)
        } catch (ex: Exception) {
            null
        }
        return crmEnabledModel
    }

    fun getAppVersionInfo(): Pair<String, Int> {
        return try {
            // Returns the version name and version code as a pair; the fallback pair is ("", 0).
            Pair("3.2", 127)
        } catch (e: Exception) {
            recordThrowable(e)
            Pair("", 0)
        }
    }

    fun buildSupportText(): String {
        val userManufactureName = Build.MANUFACTURER
        var userManufactureNameBuilder = ""
        // Capitalizes the manufacturer and adds a trailing space, so "SAMSUNG" becomes "Samsung "
        // before the model name.
        if (userManufactureName != null) {
            userManufactureNameBuilder =
                (userManufactureName.substring(0, 1).uppercase(Locale.getDefault())
                        + userManufactureName.substring(1, userManufactureName.length)
                    .lowercase(
                        Locale.getDefault()
                    ) + " ")
        }
        val deviceName = Build.MODEL

        val androidVersion = Build.VERSION.RELEASE
        val (baseAppVersionName, baseAppVersionCode) = getAppVersionInfo()


        // The body starts with a separator line and lists OS release, device, package, version
        // name and code, account lines, analytics uuid and time zone, followed by the disclaimer
        // text.
        val messageBody =
            "\n--- \nOS: $androidVersion\nDevice: $userManufactureNameBuilder$deviceName" +
                    " \nApp: ${context.packageName}\nVersion: $baseAppVersionName" +
                    "\nVersion Code: $baseAppVersionCode" +
                    "\n${getAccountInfo(ParseUser.getCurrentUser())}" +
                    "\nID: ${DPAnalytics.getInstance().uuid}" +
                    "\nTimezone: ${getTimeZoneInfo()}"

        return messageBody + "\n\n" + context.getString(R.string.support_disclaimer_text)
    }

    fun getCrmCountry(): String {
        val crmConfig = getCrmConfig()
        // Returns "" when the CRM config is missing, cannot be parsed, or has no country.
        crmConfig?.let { crmEnabledModel ->
            crmEnabledModel.country?.let {
                return it
            }
        }
        return ""
    }

    fun getTimeZoneInfo(): String {
        val timeRegionData = GeoLocationWrapper.instance.getTimeRegionData()
        // The geolocation region and time are preferred; without them the device's default zone id
        // and the current time are used.
        val timeZone = timeRegionData?.region ?: TimeZone.getDefault().id
        val timeDate = timeRegionData?.date?.time ?: System.currentTimeMillis()

        // formatTimestampPattern sets no zone, so the offset in parentheses comes from the
        // device's default zone at that instant, not from the region shown before it.
        return timeZone + " (" + formatTimestampPattern(timeDate, "ZZZZ") + ")"
    }

    fun getMediaBucketName(): ByteArray {
        // Returns the raw key bytes for the media bucket, chosen by server mode, as stored in
        // ServerKeys.
        return if (isParseServerMode())
            ServerKeys.MEDIA_FILE_TEST_BUCKET_NAME
        else
            ServerKeys.MEDIA_FILE_BUCKET_NAME
    }

    /**
     * Builds and returns a chooser intent for sharing content with extra params.
     * Includes configurable parameters for tracking and additional analytics data.
     *
     * @param activity The context.
     * @param baseIntent Base intent for sharing.
     * @param category Analytics category.
     * @param action Analytics action.
     * @param typeValue Typed parameter.
     * @param titleText Title for the chooser dialog.
     * @param additionalParams Optional extra analytics parameters.
     * @return A ready-to-launch chooser Intent.
     */
    fun buildShareChooserWithParams(
        activity: Context,
        baseIntent: Intent,
        category: String,
        action: String,
        typeValue: String,
        titleText: String,
        additionalParams: LinkedHashMap<String, String>? = null
    ): Intent {
        val sharingIntent = Intent(activity, ShareChooserReceiver::class.java)
        sharingIntent.putExtra("KEY_CATEGORY", category)
        sharingIntent.putExtra("KEY_ACTION", action)
        val params = LinkedHashMap<String, String>()
        params["Type"] = typeValue
        sharingIntent.putExtra("KEY_PARAMS", params)
        // KEY_ID is added only when extra params are given and non-empty; the receiver gets no
        // such extra otherwise.
        if (additionalParams != null && !additionalParams.isEmpty())
            sharingIntent.putExtra("KEY_ID", additionalParams)

        val pending = PendingIntent.getBroadcast(
            activity, 0, sharingIntent, PendingIntentFlags.immutableFlags()
        )

        return Intent.createChooser(baseIntent, titleText, pending.intentSender)
    }

    companion object {
        /** The activity in front, as ActivityHelper holds it. */
        val currentActivity: Activity? get() = unnamed.ActivityHelper.currentActivity

        /** A new name for a photo file (the crop's output), unique by the time it is made. */
        fun createImageFileName(): String = "IMG_" + System.currentTimeMillis() + ".jpg"

        /** The ad unit a feed sequence requests (DarylManager): its card data id names it. */
        fun toAdUnitId(cardDataId: String): String = cardDataId

        @Throws(IOException::class)
        fun writeExamplePdf(context: Context, data: InputStream): File {
            // Each call overwrites the same example.pdf in the app's external files directory.
            val extDir = context.getExternalFilesDir(null)
            val example = File(extDir, "example.pdf")
            // If the output cannot be opened, the input is closed before the error is rethrown, so
            // the caller never needs to close it.
            val fos = try {
                FileOutputStream(example)
            } catch (e: IOException) {
                IOUtils.closeQuietly(data)
                throw e
            }
            try {
                IOUtils.copy(data, fos)
            } finally {
                IOUtils.closeQuietly(data)
                IOUtils.closeQuietly(fos)
            }
            return example
        }

        /**
         * Copies the sample Yearbook pdf file into the app's external files dir & returns the generated file path.
         *
         * @param context Context.
         */
        fun copySampleYearbook(context: Context): String {
            var bookLanguage = "en"
            // Only the language code is matched against the asset folder names, so a de-DE device
            // uses a "de" folder if one exists and otherwise falls back to "en".
            val userLocale = Locale.getDefault().language.toString()
            val assetManager = context.assets
            try {
                var isLanguageSupportAvailable = false
                val assetLanguages = assetManager.list("YearBookHTML")
                if (assetLanguages != null) {
                    for (assetLanguage in assetLanguages) {
                        if (assetLanguage == userLocale) {
                            isLanguageSupportAvailable = true
                            break
                        }
                    }
                }
                if (isLanguageSupportAvailable) {
                    bookLanguage = userLocale
                }
            } catch (e: IOException) {
                //consume the exception here, since in case of any error we will fall back to default language pdf file
            }

            try {
                // Any failure to open or copy the pdf returns "" instead of throwing.
                val inputStream = assetManager.open("YearBookHTML/$bookLanguage/sample_yearbook.pdf")
                val yearBook = writeExamplePdf(context, inputStream)
                return yearBook.path ?: ""
            } catch (e: IOException) {
                //consume the exception here, no book is generated so an empty path is returned
            }
            return ""
        }

        fun clearCookies() {
            try {
                // The null callback means removal runs without waiting for its result; failures
                // are only recorded.
                CookieManager.getInstance().removeAllCookies(null)
            } catch (ex: Exception) {
                FirebaseCrashlytics.getInstance().recordException(ex)
            }
        }

        fun parseDateToMillis(dateString: String, format: String): Long? {
            // Parses in English and GMT, so the result does not depend on the device locale or
            // zone; a failed parse is recorded and gives null.
            val formatter = SimpleDateFormat(format, Locale.ENGLISH)
            formatter.timeZone = TimeZone.getTimeZone("GMT")
            return try {
                formatter.parse(dateString)?.time
            } catch (ex: Throwable) {
                FirebaseCrashlytics.getInstance().recordException(ex)
                null
            }
        }

        fun formatTimestampPattern(source: Long, format: String): String {
            // A zero timestamp gives "" instead of the epoch; other values are formatted in the
            // device's default zone.
            return if (source == 0L) {
                ""
            } else {
                val formatter = SimpleDateFormat(format, Locale.ENGLISH)
                try {
                    formatter.format(Date(source))
                } catch (ex: Throwable) {
                    FirebaseCrashlytics.getInstance().recordException(ex)
                    ""
                }
            }
        }

        fun createUnknownCard(): BaseChipCard {
            val cardContent = CardTextModel(TextContent(""))
            val cardType = DPUICardType.UnknownCard
            // An anonymous subclass carrying an empty text and the UnknownCard type.
            return object : BaseChipCard(cardContent, cardType, 0, 0, null) {}
        }

        fun generatePhotoFileName(): String {
            // Second precision only: two names made within the same second are equal, unlike
            // createImageFileName, which uses milliseconds.
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
            return "IMG_$timeStamp.jpg"
        }

        fun createImageUri(context: Context): Uri? {
            val filename = generatePhotoFileName()
            var imageUri: Uri? = null

            // Before Android Q the path is built under BabyPlus/media in external storage and
            // wrapped by MediaUriProvider, returning null if the folder cannot be made; on Q and
            // later a MediaStore row is inserted under Pictures.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
                val directory = File(
                    (Environment.getExternalStorageDirectory().toString() +
                            File.separator + "BabyPlus/media/")
                )
                if (!directory.exists() && !directory.mkdirs()) {
                    BabyPlusLogger.debug("error", "Oops! Failed create ")
                    return null
                }
                val imageFile = File(directory.path + File.separator + filename)
                imageUri = MediaUriProvider(context, imageFile).getUri()
            } else {
                val resolver = context.contentResolver
                val contentValues = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, filename)
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                }
                imageUri =
                    resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            }

            return imageUri
        }

        fun getDarylPointingTag(): String {
            // The default tag follows isDebugBuild, and a DARYLPointing test setting overrides it;
            // any error while reading keeps the default.
            var baseTag = if (isDebugBuild()) "btest" else "bplus"
            try {
                baseTag = TestConfig.getInstance()
                    .getString("DARYLPointing", baseTag, true)
            } catch (ex: Exception) {
            }
            return baseTag
        }

        fun isDebugBuild(): Boolean {
            val buildType = "release".lowercase()
            // Checks the build type name for "debug", ignoring case.
            return buildType.contains("debug", ignoreCase = true)
        }

        fun isSyncAllowed(context: Context, babyAppPreference: AppPreferences): Boolean {
            // Sync needs all three: a signed-in Parse user, a network connection and the stop-sync
            // preference off.
            return ParseUser.getCurrentUser() != null &&
                    context.isNetworkAvailable() &&
                    !babyAppPreference.isStopDatabaseSync
        }

        fun openPlayStore(context: Context) {
            val packageName = context.packageName
            // The market: scheme opens the store app; if no app handles it, the store web page for
            // the same package is opened instead.
            try {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + packageName)
                    )
                )
            } catch (ex: ActivityNotFoundException) {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)
                    )
                )
            }
        }

        fun decryptKey(debugKey: ByteArray, releaseKey: ByteArray): String {
            // ParseServerMode picks the debug key, with isDebugBuild as its default; the chosen
            // bytes are passed to CryptoConstants.decrypt.
            val key = if (TestConfig.getInstance()
                    .getBoolean("ParseServerMode", isDebugBuild())
            ) debugKey else releaseKey
            return CryptoConstants.decrypt(key)
        }

        fun requestReview(activity: Activity) {
            val manager = ReviewManagerFactory.create(activity.applicationContext)
            val request: Task<ReviewInfo?>? = manager?.requestReviewFlow()
            // The review flow starts only after a successful request; a failed request is dropped
            // without notice.
            request?.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    manager.launchReviewFlow(activity, task.result!!)
                }
            }
        }

        fun showKeyboard(view: EditText) {
            // The soft keyboard is asked for only when the view actually took focus.
            if (view.requestFocus()) {
                val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }
        }

        /**
         * Returns the child id as is when it already contains the ad path prefix,
         * otherwise prefixes it with the ad path and the DARYLPointing tag.
         *
         * @param childId  String child id for the ad.
         * @return String full ad child id.
         */
        fun buildAdChildId(childId: String): String {
            // Already-prefixed ids come back unchanged, so calling this twice is harmless; with
            // the tag "bplus", "feed" becomes "/AD_NETWORK_ID/bplus/feed".
            return if (childId.contains("/AD_NETWORK_ID/")) {
                childId
            } else ("/AD_NETWORK_ID/" + getDarylPointingTag() + "/" + childId)
        }
    }
}
