/*
 * Plays one audio source in a gapless loop from a foreground service. A "start" intent, usually
 * built by the companion's start, clears the old source, stops current playback, reads a raw
 * resource id or a file path, and then creates two players from the same source. The first is
 * published in BabyPlusApp.mediaPlayer, and the second is chained behind it with
 * setNextMediaPlayer. On each completion the finished player is released, the queued one becomes
 * current and a fresh one is queued, so the loop never ends by itself. A partial wake lock keeps
 * the CPU running, and the companion's audioModel and audioManager feed the notification and the
 * task-removal handling.
 */
package com.hp.babyplus.baby20.more.sounds.soundUtils

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import android.provider.MediaStore.Audio.Media
import androidx.annotation.RawRes
import androidx.annotation.RequiresApi

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.hp.babyapp.R
import com.hp.babyplus.application.BabyPlusApp
import com.hp.babyplus.baby20.BabyAudioManager
import com.hp.babyplus.baby20.MainActivity
import com.hp.babyplus.database.dao.BabyAudioModel

import androidx.core.app.NotificationCompat

class LoopMediaPlayerService : Service() {
    /**
     * 0 means no resource; createMediaPlayer prefers a non-zero resourceId over fileUri.
     */
    private var resourceId = 0
    private var fileUri: Uri? = null
    /**
     * Holds the queued next player, not the one playing; the playing one lives in
     * BabyPlusApp.mediaPlayer.
     */
    private var mediaPlayer: MediaPlayer? = null

    // Listener for when the current source completes to swap to the preloaded next source
    private val completionListener = MediaPlayer.OnCompletionListener { mp -> onPlaybackCompleted(mp) }

    // WakeLock for long unattended playing (to prevent CPU to sleep with locked screen)
    var TAG = LoopMediaPlayerService::class.java.name
    private var wakeLock: PowerManager.WakeLock? = null

    // Wake lock timeout: 2 hours
    var wakeLockTimeout = (2 * 60 * 60 * 1000).toLong()

    @TargetApi(Build.VERSION_CODES.P)
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Any other action, or a null intent such as the one a START_STICKY restart delivers, does
        // nothing.
        when ( intent?.action) {
            "start" -> {
                handleStart(intent)
            }
        }

        return Service.START_STICKY
    }

    @SuppressLint("MissingPermission")
    private fun handleStart(intent: Intent?) {
        // Clearing first stops a source from an earlier start from carrying over when the new
        // intent lacks that extra.
        resetSource()
        stopPlayback()

        intent?.let {
            val resource = it.getIntExtra("resource", 0)
            if (resource != 0) {
                resourceId = resource
            }
        }

        intent?.let {
                val path = it.getStringExtra("filepath")
                if (path != null && path.isNotEmpty()) {
                    // On Android 10 and later resolveUri returns null when the file is not found
                    // in the media store, which leaves no source and so no player.
                    fileUri = resolveUri(path)
                }
            }
        preparePlayer()
        acquireWakeLock()
        // The overload that takes a foreground service type exists only from Android 10.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Start foreground with FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK for Android 10 (Q)
            startForeground(1, buildNotification(), FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
        } else {
            startForeground(1, buildNotification())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        stopPlayback()
        // true also removes the notification.
        stopForeground(true)
        stopSelf()
        releaseWakeLock()
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // audioManager is only set by the companion's start, so this call is skipped if the
        // service was started another way.
        audioManager?.stopAll()
        stopSelf()
        releaseWakeLock()
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel2() {
        // This id must match the CHANNEL_ID used in buildNotification.
        val channelId = "1"
        val channelDescription = "Media Player channel"
        val importance = NotificationManager.IMPORTANCE_LOW
        val notificationChannel =
            NotificationChannel(channelId, channelDescription, importance)
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(notificationChannel)
    }

    private fun buildNotification(): Notification {
        val CHANNEL_ID = "1"
        // The channel is registered before the builder refers to it by id.
        createNotificationChannel2()
        // Build the notification
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle(audioModel.remoteKey)
            .setSmallIcon(R.drawable.ic_notification)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setContentIntent(createContentIntent())
            .build()
    }

    private fun createContentIntent(): PendingIntent {
        var contentIntent = Intent(applicationContext, MainActivity::class.java)
        // Tapping the notification opens MainActivity on the audio player deeplink, carrying the
        // current audioModel.
        contentIntent.putExtra("Deeplink", "action://baby/show/section/AudioPlayer")
        contentIntent.putExtra("AUDIO_MODEL", audioModel)
        contentIntent.putExtra("pk", audioModel.type)
        return PendingIntent.getActivity(
            applicationContext,
            0,
            contentIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    @TargetApi(Build.VERSION_CODES.P)
    private fun acquireWakeLock() {
        // Releasing first keeps repeated starts from stacking several held locks.
        releaseWakeLock()
        val powerManager = getSystemService(POWER_SERVICE) as PowerManager
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG)
        wakeLock?.acquire(wakeLockTimeout)
    }

    private fun releaseWakeLock() {
        wakeLock?.let {
            // A lock that already timed out is not held, so it is left in the field and replaced
            // by the next acquire.
            if (it.isHeld) {
                it.release()
                wakeLock = null
            }
        }
    }

    private fun resetSource() {
        resourceId = 0
        fileUri = null
    }

    private fun preparePlayer() {
        val player = createMediaPlayer()
        // Publishing the player here lets stopPlayback and setupNextPlayer reach the current
        // player.
        BabyPlusApp.mediaPlayer = player
        player?.setOnPreparedListener { mp -> startPlayback(mp) }
        // A second player from the same source is queued behind the first, which makes playback
        // loop.
        setupNextPlayer()
    }

    private fun createMediaPlayer(): MediaPlayer? {
        if (resourceId != 0) {
            return MediaPlayer.create(applicationContext, resourceId)
        } else if (fileUri != null) {
            return MediaPlayer.create(applicationContext, fileUri)
        }
        // No source gives null, and every caller handles that with safe calls.
        return null
    }

    private fun startPlayback(preparedPlayer: MediaPlayer) {
        preparedPlayer.start()
    }

    private fun setupNextPlayer() {
        val nextMediaPlayer = createMediaPlayer()
        mediaPlayer = nextMediaPlayer
        if (nextMediaPlayer != null) {
            // The platform switches to the chained player as soon as the current one ends, without
            // a gap.
            BabyPlusApp.mediaPlayer?.setNextMediaPlayer(nextMediaPlayer)
            BabyPlusApp.mediaPlayer?.setOnCompletionListener(completionListener)
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    private fun stopPlayback() {
        BabyPlusApp.mediaPlayer?.stop()
        BabyPlusApp.releaseMediaPlayers()
    }

    private fun onPlaybackCompleted(mediaPlayer: MediaPlayer) {
        // Trace: P1 plays and P2 is queued; P1 ends, so the platform starts P2, P1 is released
        // here, P2 becomes BabyPlusApp.mediaPlayer, and P3 is queued behind P2.
        mediaPlayer.release()
        BabyPlusApp.mediaPlayer = this.mediaPlayer
        setupNextPlayer()
    }

    companion object {
        /**
         * Shared across instances and set by start before the service runs, so buildNotification
         * and createContentIntent read the model of the latest start.
         */
        var audioModel: BabyAudioModel = BabyAudioModel()
        var audioManager: BabyAudioManager? = null

        fun start(context: Context, @RawRes resourceId: Int?, filePath: String?, action: String, audioModel: BabyAudioModel, audioManager: BabyAudioManager) {
            val intent = Intent(context, LoopMediaPlayerService::class.java)
            intent.action = action
            intent.putExtra("resource", resourceId)
            intent.putExtra("filepath", filePath)
            // Assigned before startService so they are in place when onStartCommand runs.
            Companion.audioModel = audioModel
            Companion.audioManager = audioManager
            context.startService(intent)
        }
    }

    private fun resolveUri(filePath: String): Uri? {
        // From Android 10 the file is found through the media store by name, giving a content URI
        // instead of a raw path.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val audioId = findAudioId(filePath)
            // -1 is findAudioId's "not found" value.
            if (audioId != -1L) {
                ContentUris.withAppendedId(Media.EXTERNAL_CONTENT_URI, audioId)
            } else {
                null
            }
        } else {
            // Scoped storage doesn't exists for Android Version below 10 i.e (Q)
            Uri.parse(filePath)
        }
    }

    private fun findAudioId(filePath: String): Long {
        val projection = arrayOf(
            Media.DISPLAY_NAME,
            Media._ID
        )
        val uriResolvedFile = Uri.parse(filePath)
        // Only the file name is compared, so "/sdcard/Music/song.mp3" matches the first media row
        // named "song.mp3" in any folder.
        val fileLastPathSegment = uriResolvedFile.lastPathSegment ?: ""
        var audioId = -1L
        applicationContext?.contentResolver?.query(
            Media.EXTERNAL_CONTENT_URI,
            projection,
            null,
            null,
            null
        )?.use {
            try {
                val idColumn = it.getColumnIndexOrThrow(Media._ID)
                val displayNameColumnMedia =
                    it.getColumnIndexOrThrow(Media.DISPLAY_NAME)
                if (it.count != 0) {
                    while (it.moveToNext()) {
                        val displayName = it.getString(displayNameColumnMedia)
                        if (displayName == fileLastPathSegment) {
                            audioId = it.getLong(idColumn)
                            break
                        }
                    }
                }
            } catch (e: Exception) {
                // A failure, such as a missing column, is recorded, and audioId stays -1.
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
        return audioId
    }
}
