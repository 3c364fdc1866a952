/*
 * Runs the lullaby player's session logic: a CountDownTimer that measures elapsed playback against
 * a maximum duration, a prompt when sound is still playing, and downloading of sound files behind
 * a storage permission. Times are SystemClock.uptimeMillis values kept in startTime, elapsedTime
 * and pausedOffset, and saved to or read from AppPreferences by saveState, restoreStartTime and
 * restoreProgress. The player itself is the shared BabyPlusApp.mediaPlayer. Downloads go
 * checkDownloadedAndPlay → handleDownloadState → enqueueDownload; pending ids sit in downloadMap
 * until an EventBus DownloadRecord reaches onEventMainThread. setMaxDurationMinutes must be called
 * before startTracking, because the countdown length comes from maxDuration.
 */
package com.hp.babyplus.baby20

import android.Manifest
import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.CountDownTimer
import android.os.SystemClock
import android.view.KeyEvent

import com.hp.babyapp.R
import com.hp.babyplus.application.BabyPlusApp
import com.hp.babyplus.baby20.RemoteDownloadHelper.DownloadState
import com.hp.babyplus.baby20.more.sounds.BabyAudioPlayerPresenter
import com.hp.babyplus.baby20.more.sounds.SoundPlayerFragment
import com.hp.babyplus.baby20.more.sounds.soundUtils.LoopMediaPlayerService
import com.hp.babyplus.baby20.navigation.DialogNavigator
import com.hp.babyplus.baby20.utils.eventbus.EventBusWrapper
import com.hp.babyplus.database.dao.BabyAudioModel
import com.hp.babyplus.utils.FileTasks

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AppPreferences
import unnamed.LoadingDialog
import unnamed.PermissionResultListener
import unnamed.AudioTimerListener
import unnamed.PrefetchAudioTask
import unnamed.ScreenNavigator
import unnamed.ThreadPools
import unnamed.recordThrowable

class BabyAudioManager(
    private val context: Context,
    private val screenNavigator: ScreenNavigator,
    private val fileTasks: FileTasks,
    private val eventBusWrapper: EventBusWrapper,
    private val dialogNavigator: DialogNavigator,
    private val babyAppPreference: AppPreferences
) {
    /**
     * Uptime in ms when the session began; 0 means not started, which is why startTracking sets it
     * only when it is still 0.
     */
    private var startTime: Long = 0
    private var elapsedTime: Long = 0
    /**
     * Time spent paused, in ms; applied once by updateElapsed when resumePending is set.
     */
    private var pausedOffset: Long = 0
    /**
     * Session limit in ms, e.g. 30 minutes becomes 1,800,000.
     */
    private var maxDuration: Long = 0
    private var currentMinutes: Int = 0
    private var currentSeconds: Int = 0
    /**
     * Also the divisor that turns elapsed ms into whole seconds.
     */
    private val tickInterval: Long = 1000
    private var countDownTimer: CountDownTimer? = null
    private var callback: AudioTimerListener? = null

    private var presenter: BabyAudioPlayerPresenter? = null
    /**
     * One-shot flag that togglePlayback consumes instead of prompting.
     */
    private var skipNextResume = false
    private var progressDialog: LoadingDialog? = null
    /**
     * Maps download ids to the models still downloading; it is used to match completion events and
     * to avoid enqueuing a second download of the same type.
     */
    private var downloadMap = HashMap<Long,BabyAudioModel>()
    private var resumePending = false
    /**
     * Keeps the "still playing" dialog from stacking; it is cleared by the dialog's dismiss
     * listener.
     */
    private var promptShown = false

    init {
        // Registers for the DownloadRecord events handled in onEventMainThread.
        eventBusWrapper.register(this)
    }

    /**
     * Leaves pausedOffset, maxDuration and any running timer untouched.
     */
    fun resetPlaybackState() {
        currentSeconds = 0
        currentMinutes = 0
        startTime = 0
        elapsedTime = 0
    }

    fun pausePlayback(){
        // Without a presenter, it falls back to stopping the shared player directly.
        presenter?.stopAndReset() ?: resetPlayer()
    }

    fun cancelTimer(){
        countDownTimer?.cancel()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(downloadCompletedEvent: DownloadRecord) {
        val audioModel =
            downloadMap.filterKeys { key -> key == downloadCompletedEvent.getDownloadId() }.values.firstOrNull()
        // The progress dialog is dismissed for any completion event, even one whose id is not
        // tracked here.
        dismissDialog()
        audioModel?.let {
            downloadMap.remove(downloadCompletedEvent.getDownloadId())
            // Any status other than Downloaded offers a retry dialog; only tracked ids reach this
            // check.
            if (downloadCompletedEvent.getStatus() != RemoteDownloadHelper.DownloadState.Downloaded) {
                showDownloadFailedDialog(it)
            }
        }
    }

    fun setPresenter(audioPlayerPresenter: BabyAudioPlayerPresenter) {
        this.presenter=audioPlayerPresenter
    }

    fun suppressNextResume() {
        skipNextResume = true
    }

    fun recordPauseOffset() {
        // E.g. uptime 500,000 with a saved pause at 440,000 gives 60,000 ms paused; with no saved
        // timestamp the default 0 makes the offset the whole uptime.
        pausedOffset = SystemClock.uptimeMillis() - babyAppPreference.getAudioPausedTimestamp(0L)
    }

    fun setMaxDurationMinutes(minutes: Long) {
        maxDuration = TimeUnit.MINUTES.toMillis(minutes)
    }

    fun markResumePending() {
        resumePending = true
    }

    fun restoreStartTime() {
        startTime = babyAppPreference.getLastAudioPlayingTime(0L)
    }

    fun startPlaybackService(particularSoundPosition: Int) {
        try {
            // presenter!! throws when no presenter was set; that exception is caught below and
            // recorded instead of crashing.
            LoopMediaPlayerService.start(
                context.applicationContext,
                particularSoundPosition, null,
                "start",
                presenter!!.audioModel,
                this
            )
        } catch (ex: Exception) {
            recordThrowable(ex)
        }
    }

    fun startTracking(callback: AudioTimerListener) {
        clearCallback()
        this.callback = callback
        // An existing start time is kept, so re-attaching a listener does not restart the session.
        if (startTime == 0L) startTime = SystemClock.uptimeMillis()
        startCountDown()
    }

    private fun startCountDown() {
        // Cancelling first ensures only one timer ticks at a time.
        countDownTimer?.cancel()
        // Local to each timer, so every restart re-arms the one-time prefetch.
        var triggered = false
        // E.g. maxDuration 1,800,000 and elapsedTime 600,000 leave a 1,200,000 ms countdown.
        val totalTime = maxDuration - elapsedTime

        countDownTimer = object : CountDownTimer(totalTime, tickInterval) {

            override fun onTick(millisUntilFinished: Long) {
                // Ticks are skipped while nothing is playing, but the timer keeps counting, so
                // onFinish still fires after totalTime.
                if (BabyPlusApp.mediaPlayer == null || !isPlaying()) return

                tickUpdate()

                // Within the last 10 seconds, run the task only once
                val remaining = maxDuration - elapsedTime
                // E.g. maxDuration 1,800,000 with elapsed 1,791,000 leaves 9,000, which starts the
                // prefetch task.
                if (remaining <= 10000) {
                    if(!triggered) {
                        triggered = true
                        PrefetchAudioTask(this@BabyAudioManager).executeOnExecutor(
                            ThreadPools.getExecutor()
                        )
                    }
                }
            }

            override fun onFinish() {
                callback?.resetTimer()
            }
        }.start()
    }

    fun dismissDialog() {
        progressDialog?.let {
            if (it.isShowing) {
                progressDialog?.dismiss()
            }
        }
    }

    fun handleDownloadState(audioModel: BabyAudioModel) {
        // enqueueDownload returns -1 when it had to request permission instead.
        val downloadId = enqueueDownload(audioModel)
        val state = DownloadState.fromId(downloadId)
        // Only real ids in a pending state are stored; finished, offline and failed results are
        // never tracked.
        if (downloadId != -1L && state != DownloadState.Downloaded &&
            state != DownloadState.Offline && state != DownloadState.Failed) {
            downloadMap[downloadId]=audioModel
        }
        when (DownloadState.fromId(downloadId)) {
            // Already present: no dialog.
            DownloadState.Downloaded -> {
            }

            DownloadState.Offline -> {
                // The dialog's positive button pops the back stack.
                dialogNavigator.showNoInternetDialog(createDialogListener())
            }

            DownloadState.Failed -> {
                showDownloadFailedDialog(audioModel)
            }

            else -> {
                // Any other state counts as in progress; the loading dialog stays up until a
                // completion event arrives.
                showDownloadingDialog()
            }
        }
    }

    fun updateElapsed() {
        // Three cases. On resume, time paused is subtracted and startTime is shifted by it, so the
        // plain branch later gives the same result: with start 100,000, now 700,000 and offset
        // 60,000, elapsed is 540,000 and start becomes 160,000, so a tick at 701,000 yields
        // 541,000. With no start time, the saved one is loaded and elapsed is left unchanged for
        // this call.
        when {
            resumePending -> {
                val now = SystemClock.uptimeMillis()
                elapsedTime = now - startTime - pausedOffset
                startTime += pausedOffset
                resumePending = false
            }
            startTime <= 0 -> startTime = babyAppPreference.getLastAudioPlayingTime(0L)
            else -> elapsedTime = SystemClock.uptimeMillis() - startTime
        }
    }

    private fun tickUpdate() {
        updateElapsed()
        // E.g. 125,000 ms → 125 s → 2 min 5 s.
        currentSeconds = (elapsedTime / tickInterval).toInt()
        currentMinutes = minutesOf(currentSeconds)
        currentSeconds = secondsOf(currentSeconds)

        // The listener is only told to redraw while the limit has not been passed and preferences
        // say audio is playing.
        if (elapsedTime <= maxDuration && babyAppPreference.isAudioPlaying() && babyAppPreference.isAudioPlaying()) {
            callback?.updateTimerText()
        }
    }

    fun togglePlayback() {
        if (skipNextResume) {
            skipNextResume = false
            return
        }
        // Unless a skip was requested, this either asks whether to keep playing or stops
        // everything.
        checkAndPromptResume()
    }

    fun restoreProgress() {
        // Reloads the elapsed ms saved by saveState and splits it for display.
        elapsedTime = babyAppPreference.getLastAudioPlayingUpdatedTime(0L)
        currentSeconds = (elapsedTime / tickInterval).toInt()
        currentMinutes = minutesOf(currentSeconds)
        currentSeconds = secondsOf(currentSeconds)
    }

    fun checkDownloadedAndPlay(audioModel: BabyAudioModel) {
        // This starts no playback itself; it only starts a download or asks for permission, and
        // only when the file is missing from MediaStore and no download of the same type is
        // pending.
        val audioAvailable = FileTasks
            .existsInMediaStore(context, audioModel.fileName)
        val isInDownloadMap = downloadMap.values.any{ it.type == audioModel.type }
        if (!audioAvailable && !isInDownloadMap) {
            if (hasStoragePermission()) {
                handleDownloadState(audioModel)
            } else {
                requestStoragePermission(!audioAvailable, audioModel)
            }
        }
    }

    private fun enqueueDownload(audioModel: BabyAudioModel): Long {
        val url = audioModel.audio
        val target = FileTasks.getSoundFilePath(audioModel.fileName)

        // With permission, an existing file short-circuits to the Downloaded id; otherwise it
        // enqueues a music request by file name on Android Q and above, or a request to a file
        // path on older versions.
        return if (hasStoragePermission()) {
            if (FileTasks.existsInMediaStore(context, audioModel.fileName)) {
                RemoteDownloadHelper.DownloadState.Downloaded.id
            } else {
                val request = when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ->
                        RemoteDownloadHelper.createMusicRequest(url, audioModel.fileName)

                    else -> RemoteDownloadHelper.createFileRequest(url, target)
                }
                RemoteDownloadHelper.enqueueDownload(context, request)
            }
        } else {
            // The permission callback re-runs handleDownloadState, so the caller gets -1 now.
            requestStoragePermission(true, audioModel)
            -1L
        }

    }

    fun requestStoragePermission(playAfterGrant: Boolean, audioModel: BabyAudioModel) {
        val permission = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        (screenNavigator.activity as? MainActivity)?.requestPermissionsWithListener(
            permission,
            200,
            object : PermissionResultListener {
                override fun onPermissionResult(
                    requestCode: Int,
                    permissions: Array<out String>,
                    grantResults: IntArray
                ) {
                    // The download is retried only for request code 200 and when playAfterGrant is
                    // set.
                    if (requestCode == 200 && playAfterGrant) {
                        handleDownloadState(audioModel)
                    }
                }

                override fun onPermissionDenied(requestCode: Int, permissions: Array<out String>) {
                  // The denial dialog's negative action pops the back stack.
                  getNavigator().showPermissionRequiredDialog(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                ::onNegativeButtonClicked
                            )
                }
            })
    }

    fun checkAndPromptResume() {
        try {
            // With no shared player there is nothing to check.
            if (BabyPlusApp.mediaPlayer == null) return

            // Both the saved flag and the live player must agree that audio is playing.
            val isCurrentlyPlaying = babyAppPreference.isAudioPlaying() && isPlaying()
            if (isCurrentlyPlaying) {
                // Audio focus is re-requested on every call while playing, even if the prompt is
                // already showing.
                BabyPlusApp.getInstance().requestAudioFocus()
                if (promptShown) return

                promptShown = true
                getNavigator().showDialogWithStringRes(
                    alertTitleStrId = R.string.lullaby_still_playing,
                    alertMessageStrId = R.string.do_you_want_to_continue,
                    listener = object : DialogNavigator.DialogNavigationListener {
                        // Only the Stop button's handler is overridden here; it logs "Ended" and
                        // stops playback and the timer.
                        override fun onNegative() {
                            super.onNegative()
                            presenter?.trackEvent("Ended")
                            stopAll()
                        }
                    },
                    onDismissListener = { promptShown = false },
                    secondButtonStrId = R.string.stop,
                    firstButtonStrId = R.string._continue
                )
            } else {
                // If not actually playing, leftovers are stopped and the saved flag is cleared.
                stopAll()
                babyAppPreference.setIsAudioPlaying(false)
            }
        } catch (e: Exception) {
            recordThrowable(e)
        }
    }

    fun stopAll(){
        // Resets the player, then lets the presenter reset its own state, then stops the
        // countdown.
        resetPlayer()
        pausePlayback()
        cancelTimer()
    }

    fun stopAudio() = resetPlayer()

    private fun resetPlayer() {
        try {
            // Acts only on a playing player; a fresh MediaPlayer replaces the released one so that
            // later null checks still find an instance.
            if ((BabyPlusApp.mediaPlayer != null) && isPlaying()) {
                BabyPlusApp.mediaPlayer?.stop()
                BabyPlusApp.releaseMediaPlayers()
                BabyPlusApp.mediaPlayer = MediaPlayer()
                // Clears the saved playing state so that saveState and a later restore do not
                // resume this session.
                babyAppPreference.setIsAudioPlaying(false)
                babyAppPreference.clearPk()
                babyAppPreference.clearLastAudioPlayingTime()
            }
        } catch (ex: IllegalStateException) {
            recordThrowable(ex)
        }
    }

    private fun showDownloadFailedDialog(audioModel: BabyAudioModel) {
        dialogNavigator.showDialogWithStringRes(
            alertTitleStrId = R.string.download_failed,
            alertMessageStrId = R.string.something_went_wrong,
            firstButtonStrId = R.string.retry,
            secondButtonStrId = R.string.cancel,
            thirdButtonStrId = -1,
            listener = object : DialogNavigator.DialogNavigationListener {
                override fun onPositive() {
                    // Retry runs the same download path again.
                    handleDownloadState(audioModel)
                }

                override fun onNegative() {
                    screenNavigator.popBackStack()
                }
            }
        )
    }

    private fun showDownloadingDialog() {
        // A new dialog replaces the reference each time, so dismissDialog only reaches the most
        // recent one.
        progressDialog = LoadingDialog(screenNavigator.activity)
        progressDialog?.setMessage(context.getString(R.string.downloading))
        progressDialog?.show()
    }

    private fun minutesOf(totalSeconds: Int): Int = totalSeconds / 60
    private fun secondsOf(totalSeconds: Int): Int = totalSeconds % 60

    fun getNavigator():DialogNavigator{
        return dialogNavigator
    }

    private fun onNegativeButtonClicked(requestCode: Int) {
      screenNavigator.popBackStack()
    }

    private fun isPlaying(): Boolean = try {
        // A player in an illegal state, such as a released one, counts as not playing.
        BabyPlusApp.mediaPlayer?.isPlaying == true
    } catch (e: IllegalStateException) {
        false
    }

    private fun hasStoragePermission(): Boolean {
        val activity = screenNavigator.activity as? MainActivity
        // Also false when the current activity is not a MainActivity.
        return activity?.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) ?: false
    }

    fun getScreenNavigator(): ScreenNavigator {
        return screenNavigator
    }

    fun getTickInterval() = tickInterval
    fun getCurrentMinutes(): Int = currentMinutes
    fun getCurrentSeconds(): Int = currentSeconds

    fun getVolume(): Float {
        // Ratio from 0 to 1 of the music stream, e.g. 7 of 15 gives about 0.467.
        return BabyPlusApp.audioManager
            .getStreamVolume(AudioManager.STREAM_MUSIC)
            .toFloat() / BabyPlusApp.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
    }

    fun onVolumeKey(keyCode: Int) {
        when (keyCode) {
            // Moves the shared volume seek bar one step; nothing happens when no seek bar exists.
            KeyEvent.KEYCODE_VOLUME_UP ->
                BabyAudioPlayerPresenter.volumeSeekBar?.let { it.progress = it.progress + 1 }
            KeyEvent.KEYCODE_VOLUME_DOWN ->
                BabyAudioPlayerPresenter.volumeSeekBar?.let { it.progress = it.progress - 1 }
        }
    }

    fun saveState() {
        // Nothing is saved unless audio is playing; the seek position falls back to 0 without a
        // duration bar.
        if (!babyAppPreference.isAudioPlaying()) return
        babyAppPreference.setLastAudioPlayingTime(startTime)
        babyAppPreference.setLastAudioPlayingUpdatedTime(elapsedTime)
        babyAppPreference.setLastSeekbarDurationPosition(
            BabyAudioPlayerPresenter.durationSeekBar?.progress ?: 0
        )
    }

    fun createDialogListener(): DialogNavigator.DialogNavigationListener {
        return object : DialogNavigator.DialogNavigationListener {
            /**
             * Used by the no-internet dialog: confirming leaves the screen.
             */
            override fun onPositive() {
                screenNavigator.popBackStack()
            }
        }
    }

    fun clearCallback() {
        callback = null
    }
}
