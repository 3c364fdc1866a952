/*
 * Coordinates the work that follows downloads of a management database and a default (user)
 * database. Four flags record, for each side, whether its database file is ready and whether its
 * AWS event has arrived. The consume methods report true only once both sides of a pair are set,
 * and then clear them. onDatabaseDownloaded marks readiness and either reopens the management
 * database or subscribes to merge events for user databases. A completed merge then leads to
 * onboarding when the database is empty, or to image sync and downloads plus a DatabaseReadyEvent.
 * The companion builds DownloadManager requests and enqueues them, returning an id or a negative
 * DownloadState code.
 */
package com.hp.babyplus.baby20

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import com.hp.babyplus.baby20.navigation.DialogNavigator
import com.hp.babyplus.baby20.onboarding.OnBoardingActivity
import com.hp.babyplus.baby20.utils.ApplicationUtils
import com.hp.babyplus.baby20.utils.DownloadReceiver
import com.hp.babyplus.events.AWSImageEvent
import com.hp.babyplus.events.AwsEvent
import com.hp.babyplus.events.DBConfig
import com.hp.babyplus.events.DatabaseMergingEventType
import com.hp.babyplus.events.DownloadImageEvent
import com.hp.babyplus.utils.FileTasks
import com.hp.babyplus.utils.ImageTasks
import java.io.File
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.AppPreferences
import unnamed.BabyPlusLogger
import unnamed.BabyDataRepository
import unnamed.DatabaseMergeEvent
import unnamed.DatabaseReadyEvent
import unnamed.Event
import unnamed.MediaModel
import androidx.core.content.ContextCompat
import unnamed.PermissionResultListener
import unnamed.RxEventing
import unnamed.ScreenNavigator
import io.reactivex.schedulers.Schedulers
import unnamed.isNetworkConnected

class RemoteDownloadHelper(
        private val context: Context,
        private val rxEventing: RxEventing,
        private val databaseManager: BabyDataRepository,
        private val applicationUtils: ApplicationUtils,
        private val babyAppPreference: AppPreferences,
        private val screenNavigator: ScreenNavigator,
        private val fileTasks: FileTasks,
        val dialogNavigator: DialogNavigator) {

    //  Events:Managemetn and default are ready
    private var mgmtDbReady: Boolean = false
    /**
     * Flags are set only by the set methods and cleared only by the consume methods.
     */
    private var mgmtEventReady: Boolean = false
    private var defaultDbReady: Boolean = false
    private var defaultEventReady: Boolean = false

    fun consumeDefaultDbReady(): Boolean {
        // Both sides must be ready: with only mgmtDbReady true this returns false and leaves the
        // flags alone. Once defaultDbReady is also true it returns true and clears both, so the
        // next call returns false until both are set again.
        var consumed = defaultDbReady && mgmtDbReady
        if (consumed) {
            defaultDbReady = false
            mgmtDbReady = false
        }
        return consumed
    }

    fun consumeDefaultEventReady(): Boolean {
        // Same pairing as consumeDefaultDbReady, for the AWS event flags set by onAwsEvent.
        var consumed = defaultEventReady && mgmtEventReady
        if (consumed) {
            defaultEventReady = false
            mgmtEventReady = false
        }
        return consumed
    }

    companion object {
        /**
         * Returns the DownloadManager id from enqueue when connected, Offline's -300 when there is
         * no network, and Failed's -200 when any exception is thrown. A new DownloadReceiver for
         * ACTION_DOWNLOAD_COMPLETE is registered on every call.
         */
        fun enqueueDownload(context: Context, request: DownloadManager.Request): Long =
                try {
                    if (context.isNetworkConnected()) {
                        with(context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager) {
                            val downloadReceiver = DownloadReceiver()

                            // The overload that takes RECEIVER_NOT_EXPORTED exists from API 33;
                            // older versions use the two-argument form.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                                context.registerReceiver(downloadReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_NOT_EXPORTED)
                            else
                                context.registerReceiver(downloadReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
                            enqueue(request)
                        }
                    } else
                        DownloadState.Offline.id
                } catch (e: Exception) {
                    BabyPlusLogger.d(this.javaClass.simpleName, e.message)
                    DownloadState.Failed.id
                }

        fun createMusicRequest(url: String, fileName: String) = DownloadManager.Request(Uri.parse(url)).apply {
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)
            // Hidden notification; the file is saved under fileName in the shared public Music
            // directory.
            setDestinationInExternalPublicDir(Environment.DIRECTORY_MUSIC, fileName)
        }

        fun createFileRequest(url: String, path: String) = DownloadManager.Request(Uri.parse(url)).apply {
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)
            val file = File(path).parentFile
            if (file != null && !file.exists()) {
                file.mkdirs()
            }
            setDestinationUri(Uri.parse("file://$path"))
        }
    }

    enum class DownloadState(val id: Long) {
        Enqueued(0),
        Downloaded(-100),
        Failed(-200),
        Offline(-300),
        Idle(-400);

        companion object {
            /**
             * Ids are distinct, so at most one value matches. Any other id, such as a real enqueue
             * id that equals none of them, maps to Idle.
             */
            fun fromId(id: Long): DownloadState = values().filter { it.id == id }.lastOrNull() ?: Idle
        }
    }

    fun subscribeDatabaseMergeEvents(): Unit {
        // Events are handled on the main thread. Only Completed acts; any other type is logged.
        rxEventing.subscribe(DatabaseMergeEvent::class.java, this, AndroidSchedulers.mainThread()) { event: Event ->
            if (event is DatabaseMergeEvent) {
                when (event.type) {
                    DatabaseMergingEventType.Completed -> {
                        // An empty database restarts the app at onboarding in a new task.
                        // Otherwise image sync and downloads start before DatabaseReadyEvent is
                        // posted.
                        if (databaseManager.isEmptyDatabase) {
                            screenNavigator.startNewTaskAndFinish(OnBoardingActivity::class.java)

                        } else {
                            syncThenDownloadImages()
                            rxEventing.postEvent(DatabaseReadyEvent())
                        }
                    }

                    else -> BabyPlusLogger.d(RemoteDownloadHelper::class.java.simpleName, "Invalid type")
                }
            }
        }
    }

    fun onAwsEvent(event: AwsEvent): Unit {
        when (event.dbConfig) {
            // The two management configs set the management flag; every other config counts as the
            // default side.
            DBConfig.Bucket2MgmtDB, DBConfig.TestBucketMgmtDB -> setMgmtEventReady()
            else -> setDefaultEventReady()
        }
    }

    fun syncThenDownloadImages() {
        // Sync is requested only with storage permission. The pending-image download is scheduled
        // on the io scheduler regardless, because downloadPendingImages checks permission itself.
        if (hasStoragePermission())
            requestImageSync()
        Schedulers.io().scheduleDirect { downloadPendingImages() }
    }

    fun hasStoragePermission(): Boolean =
            Build.VERSION.SDK_INT > Build.VERSION_CODES.P
                    || PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    fun requestImageSync() {
        val isCallRequired = ApplicationUtils.isSyncAllowed(context.applicationContext, babyAppPreference)
        if (isCallRequired) {
            val diaryMedia = databaseManager.getDiaryList()
            // The event is sent only when sync is allowed and the diary list has entries.
            if (diaryMedia.isNotEmpty()) {
                rxEventing.sendEvent(2, AWSImageEvent(diaryMedia, AWSImageEvent.Type.SYNC_IMAGE_REQUEST))
            }
        }
    }

    fun markDatabaseReady(dbConfig: DBConfig) {
        when (dbConfig) {
            DBConfig.Bucket2MgmtDB, DBConfig.TestBucketMgmtDB -> setMgmtDbReady()
            else -> setDefaultDbReady()
        }
    }

    fun onDatabaseDownloaded(dbConfig: DBConfig) {
        // Readiness is marked first for every config, including those that fall into the empty
        // else branch.
        markDatabaseReady(dbConfig)
        when (dbConfig) {
            DBConfig.Bucket2MgmtDB, DBConfig.TestBucketMgmtDB -> {
                applicationUtils.reopenMgmtDatabase()
                applicationUtils.refreshDatabaseIfNotReady()
                applicationUtils.markOnboardingIfEmpty()
            }
            // The four user-database configs start listening for merge events before the download
            // completion is handled.
            DBConfig.TestBucketDB2, DBConfig.Bucket2DB2, DBConfig.Bucket1DB2, DBConfig.Bucket1DB1 -> {
                BabyPlusLogger.d("*****", "onDataBaseDownloaded -- useNewUserDBAndCheckForParseIDMismatch")
                subscribeDatabaseMergeEvents()
                applicationUtils.handleDownloadCompleted()
            }
            else -> {
            }
        }
    }

    fun queueImageDownloads(
            faceADayList: ArrayList<MediaModel>,
            diaryList: ArrayList<MediaModel>,
            healthList: ArrayList<MediaModel>,
            memoryList: ArrayList<MediaModel>) {

        // All four Start events are sent even when a list is empty.
        requestImageSync()
        rxEventing.sendEvent(
                18,
                DownloadImageEvent(
                        faceADayList,
                        DownloadImageEvent.MediaFileType.FaceADay,
                        DownloadImageEvent.DownloadType.Start))

        rxEventing.sendEvent(
                18,
                DownloadImageEvent(
                        diaryList,
                        DownloadImageEvent.MediaFileType.Dairy,
                        DownloadImageEvent.DownloadType.Start))

        rxEventing.sendEvent(
                18,
                DownloadImageEvent(
                        healthList,
                        DownloadImageEvent.MediaFileType.Health,
                        DownloadImageEvent.DownloadType.Start))

        rxEventing.sendEvent(
                18,
                DownloadImageEvent(
                        memoryList,
                        DownloadImageEvent.MediaFileType.Memories,
                        DownloadImageEvent.DownloadType.Start))
    }

    fun downloadPendingImages() {
        val downloadList = databaseManager.getMilestoneMoments()
        val faceADayList = ArrayList<MediaModel>()
        val diaryList = ArrayList<MediaModel>()
        val healthList = ArrayList<MediaModel>()
        val memoryList = ArrayList<MediaModel>()

        downloadList.forEach {
            val filename = it.filename
            // The first matching branch wins, so a filename that contains the vaccine or medicine
            // type goes to health even if it also contains another type. Filenames that match none
            // are dropped.
            when {
                filename.contains(ImageTasks.ImageFileType.VACCINE.type) || filename.contains(ImageTasks.ImageFileType.MEDICINE.type) ->
                    healthList.add(it)
                filename.contains(ImageTasks.ImageFileType.DIARY.type) ->
                    diaryList.add(it)
                filename.contains(ImageTasks.ImageFileType.MEMORY.type) ->
                    memoryList.add(it)
                filename.contains(ImageTasks.ImageFileType.FACE_A_DAY.type) ->
                    faceADayList.add(it)
            }
        }

        // Classification runs on every call, but work is queued only when there are moments to
        // download.
        if (downloadList.isNotEmpty()) {
            val hasPermission = hasStoragePermission()
            if (hasPermission) {
                queueImageDownloads(faceADayList, diaryList, healthList, memoryList)
            } else {
                // request the permission only on the first launch
                if (babyAppPreference.isFirstLaunch()) {
                    (context as? MainActivity)?.requestPermissionsWithListener(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 202,
                            object : PermissionResultListener {
                                override fun onPermissionGranted(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
                                    // The lists captured from this call are queued once the grant
                                    // arrives.
                                    queueImageDownloads(faceADayList, diaryList, healthList, memoryList)
                                }

                                override fun onPermissionDenied(requestCode: Int, permissions: Array<out String>) {
                                    dialogNavigator.showPermissionRequiredDialog(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                }
                            })
                    babyAppPreference.setFirstLaunch(false)

                } else {
                    BabyPlusLogger.e("ImageDownload", "MainActivity", "Probably there was a permanent denial of the  permission")
                }
            }
        }
    }

    fun setMgmtDbReady() {
        // Read together with defaultDbReady by consumeDefaultDbReady.
        this.mgmtDbReady = true

    }

    fun setMgmtEventReady() {
        this.mgmtEventReady = true
    }

    fun setDefaultDbReady() {
        this.defaultDbReady = true
    }

    fun setDefaultEventReady() {
        this.defaultEventReady = true
    }

}
