/*
 * Signs the user out only after a final upload of their data, then wipes local state and restarts
 * into onboarding. startLogout sets up two RxEventing subscriptions and asks ParseTasks for a user
 * refresh with upload. Once onUploadEvent sees RemoteDownloadHelper report its default event
 * ready, logOut signs out of Parse and runs the cleanup chain in its callback before restarting.
 * The loggingOut flag and the stored callback are the shared state, and an upload error or an
 * invalid token ends the attempt early.
 */
package com.hp.babyplus.baby20.utils

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.hp.babyapp.R
import com.hp.babyplus.analytics.AnalyticsStateVariables
import com.hp.babyplus.baby20.BabyAudioManager
import com.hp.babyplus.baby20.MainActivity
import com.hp.babyplus.baby20.RemoteDownloadHelper
import com.hp.babyplus.baby20.onboarding.OnBoardingActivity
import com.hp.babyplus.baby20.registration.ParseTasks
import com.hp.babyplus.baby20.utils.eventbus.EventBusWrapper
import com.hp.babyplus.events.AwsEvent
import com.hp.babyplus.events.InvalidTokenEvent
import com.hp.babyplus.utils.FileTasks
import com.parse.LogOutCallback
import com.parse.ParseUser
import com.philips.synccomponent.FileType
import com.philips.synccomponent.S3SyncHelper
import java.io.File
import unnamed.ActivityRestarter
import unnamed.BabyPlusAnalyticsTracker
import unnamed.AppPreferences
import unnamed.FaceDayVideoPathHelper
import com.hp.babyplus.application.BabyPlusApp
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.RxEventing
import unnamed.ScreenNavigator
import unnamed.SequenceLookup
import unnamed.TimerPreferencesManager

class LogoutManager(
    private val babyAppPreference: AppPreferences,
    private val screenNavigator: ScreenNavigator,
    private val timerPreferencesManager: TimerPreferencesManager,
    private val faceDayVideoPathHelper: FaceDayVideoPathHelper,
    private val rxEventing: RxEventing,
    private val babyPlusAnalytics: BabyPlusAnalyticsTracker,
    private val parseTasks: ParseTasks,
    private val eventBusWrapper: EventBusWrapper,
    private val fileTasks: FileTasks,
    private val s3SyncHelper: S3SyncHelper,
    private val applicationUtils: ApplicationUtils,
    private val remoteDownloadHelper: RemoteDownloadHelper,
    private val babyAudioManager: BabyAudioManager

) {

    /**
     * True from startLogout until logOut runs or the attempt fails. AWS events that arrive outside that window are
     * ignored.
     */
    private var loggingOut: Boolean = false
    /**
     * Set by startLogout and read by every exit path. Each path calls done(null), so the caller
     * never receives an exception, even when the Parse sign-out itself failed.
     */
    private var logOutCallback: LogOutCallback? = null

    fun isLoggingOut(): Boolean {
        return loggingOut
    }

    private fun subscribeToAwsEvents(activity: FragmentActivity, clearCache: Boolean) {
        // Events arrive on the main thread. AwsEvent types other than the two handled below are
        // ignored, as is anything received while loggingOut is false.
        rxEventing.subscribe(1, this, AndroidSchedulers.mainThread()) { result ->
            if (result is AwsEvent && loggingOut) {
                when {
                    result.eventType === AwsEvent.EventType.UPLOAD_COMPLETED -> onUploadEvent(result, clearCache ,activity)
                    result.eventType === AwsEvent.EventType.ERROR_UPLOADING_DATABASE -> {
                        screenNavigator.dialogNavigator.showMessageDialog(
                            message = screenNavigator.activity2.getString(R.string.something_went_wrong),
                            firstButtonStrId = R.string.ok
                        )

                        // An upload error only ends the attempt and reports back through the callback.
                        // No local data is cleared and Parse is not signed out.
                        rxEventing.unsubscribe(this@LogoutManager)
                        loggingOut = false
                        logOutCallback?.done(null)
                    }
                }
            }
        }

    }

    /**
     * Every completed upload is first handed to RemoteDownloadHelper. The sign-out starts only
     * when consumeDefaultEventReady returns true; otherwise the manager keeps waiting for a later
     * UPLOAD_COMPLETED with its subscriptions still active.
     */
    private fun onUploadEvent(event: AwsEvent, clearCache: Boolean, activity: FragmentActivity) {
        remoteDownloadHelper.onAwsEvent(event)
        if (remoteDownloadHelper.consumeDefaultEventReady()) {
            logOut(clearCache, activity)


        }
    }

    /**
     * Logout is asynchronous. This forces a user refresh with an upload, and the sign-out runs
     * when UPLOAD_COMPLETED arrives. An InvalidTokenEvent or an upload error only ends the attempt
     * and completes the callback.
     */
    fun startLogout(activity: FragmentActivity, callback: LogOutCallback, clearCache: Boolean = false) {
        // Both subscriptions and the loggingOut flag are in place before refreshUser runs, so an
        // event caused by the refresh is not dropped by the loggingOut check.
        subscribeToAwsEvents(activity, clearCache)
        this.logOutCallback = callback
        this.loggingOut = true
        rxEventing.subscribe(22, this, AndroidSchedulers.mainThread()) { result ->
            if(result is InvalidTokenEvent){
                rxEventing.unsubscribe(this@LogoutManager)
                loggingOut = false
                logOutCallback?.done(null)
            }
        }
        val request = ParseTasks.RefreshUserRequest(AwsEvent.EventType.UPLOAD, null, true, null)
        parseTasks.refreshUser(request)
    }


    private fun logOut(clearCache: Boolean, activity: FragmentActivity) {

        // Listeners are dropped and loggingOut is cleared before the sign-out, so later AWS events
        // cannot start logOut a second time.
        rxEventing.unsubscribe(this)
        eventBusWrapper.eventBus.removeStickyEvent(SequenceLookup::class.java)
        this.loggingOut = false
        ParseUser.logOutInBackground {
            // Runs in Parse's logout callback. The Result is Succeeded only when no exception came
            // back, and the cleanup below runs in either case.
            babyPlusAnalytics.trackEvent(
                "Profile",
                "Signout",
                Pair("Type", "Account"),
                Pair("Result", if (it == null) {
                    "Succeeded"
                } else {
                    "Failed"
                }))
            resetAudioAndNavigation()
            // Removes the fixed export file names that MomentPdfExporter writes into the files
            // directory. deleteFile just returns false for names that do not exist.
            clearExportFiles(screenNavigator.activity2)
            AnalyticsStateVariables.sendLoginState(screenNavigator.activity2)
            clearTimers()
            deleteLocalFiles()
            applicationUtils.clearUserAndMgmtDb()
            // The first-install date is read before clearPreferencesAndS3 and written back after
            // it, so the value read here is what stays stored after the wipe.
            val firstInstallDate = babyAppPreference.getFirstTimeInstallDate()
            applicationUtils.clearPreferencesAndS3()
            ApplicationUtils.clearCookies()
            if (clearCache) {
                fileTasks.deleteCacheFiles()
            }
            babyAppPreference.setFirstTimeInstallDate(firstInstallDate)
            // The last sync time of both database kinds is set to 0, matching the databases
            // emptied earlier by clearUserAndMgmtDb.
            clearSyncDatabases()
            restartOnUiThread(activity)
        }
    }

    private fun restartOnUiThread(activity: FragmentActivity) {
        // The caller's callback runs before the activity restart and the switch to
        // OnBoardingActivity in a new task.
        activity.runOnUiThread {
            logOutCallback?.done(null)
            (activity as? MainActivity)?.releaseDfpProvider()
            ActivityRestarter.restart(activity)
            screenNavigator.startNewTaskAndFinish(OnBoardingActivity::class.java)
        }
    }

    private fun resetAudioAndNavigation() {
        babyAudioManager.stopAll()
        screenNavigator.cancelNotifications()
    }

    /**
     * Shortcut sign-out without the upload or local cleanup. It only drops the RxEventing
     * subscriptions and passes code to logoutCallback once Parse has logged out, whatever the
     * outcome.
     */
    fun logOutWithCallback(logoutCallback: (Int) -> Unit, code: Int) {
        rxEventing.unsubscribe(this)
        ParseUser.logOutInBackground {
            logoutCallback.invoke(code)
        }
    }

    private fun clearSyncDatabases() {
        s3SyncHelper.setLastSyncTime(0, FileType.UserDB)
        s3SyncHelper.setLastSyncTime(0, FileType.MgmtDB)
    }

    private fun deleteLocalFiles() {
        // Deletes the face-day video root directory and everything under it.
        BabyPlusApp.deleteRecursive(File(faceDayVideoPathHelper.pathProvider().rootPath()))
    }

    private fun clearExportFiles(context: Context) {
        context.deleteFile("growth.pdf")
        context.deleteFile("AppointmentQuestions.pdf")
        context.deleteFile("DiaryMoments.pdf")
        context.deleteFile("babyplus_data_export.json")
        context.deleteFile("babyplus_data_export.zip")
        context.deleteFile("babyplus_data_export")
    }

    private fun clearTimers() {
        // Clears the timer of every baby the repository lists, keyed by pid. With no babies
        // nothing happens.
        for (baby in timerPreferencesManager.babyRepository().allBabies) {
            timerPreferencesManager.clearTimer(baby.pid)
        }
    }
}
