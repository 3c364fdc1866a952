/*
 * Wraps an S3 client to upload, download and delete objects and to build presigned URLs, reporting
 * outcomes to a SyncListener as SyncResult states and error callbacks instead of return values.
 * The constructor mutes AWS logging on release builds and, while the context is still reachable,
 * has an injector fill the preferences field that downloads, deletes and the sync-time methods
 * depend on. Each operation launches its own coroutine on the default dispatcher, and transfers go
 * through a fresh TransferUtility whose listener reports completion later. For the two database
 * file types, preferences keep the last seen S3 version id and last-modified time, which download
 * compares to decide whether to fetch, skip or report the copy as current.
 */
package com.philips.synccomponent

import android.content.Context
import android.net.Uri
import com.amazonaws.AmazonClientException
import com.amazonaws.logging.LogFactory
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.model.AmazonS3Exception
import com.amazonaws.services.s3.model.DeleteObjectRequest
import com.amazonaws.services.s3.model.DeleteObjectsRequest
import com.amazonaws.services.s3.model.GeneratePresignedUrlRequest
import java.lang.ref.WeakReference
import kotlin.UninitializedPropertyAccessException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.AppDispatchers
import unnamed.BuildTypeChecker
import unnamed.S3ClientProvider
import unnamed.SyncHelperInjector
import unnamed.SyncListener
import unnamed.SyncPrefs
import unnamed.SyncResult
import unnamed.SyncTask
import unnamed.ViewFactoryProvider

/**
 * The context is held weakly and dereferenced only in init and in createTransferUtility, so
 * whatever get() returns at those moments is what injection and the transfer library receive.
 */
class S3SyncHelper(context: WeakReference<Context>, iS3SyncDependency: S3ClientProvider, iSyncListener: SyncListener) {

    /**
     * Selects which checks validateRequest applies; only Upload adds the SyncTask.isValid() check.
     */
    enum class SyncFlow {
        Upload, Download, Delete
    }

    /**
     * AWS dependencies
     */
    private val dependency: S3ClientProvider = iS3SyncDependency
    private val listener: SyncListener = iSyncListener
    private var contextRef: WeakReference<Context> = context

    /**
     * Set by the injector during init; validateRequest checks it before downloads and deletes, but
     * upload, the sync-time methods and clearPreferences read it directly, so injection must have
     * succeeded before they run.
     */
    lateinit var preferences: SyncPrefs

    init {
        if(BuildTypeChecker.instance.isReleaseBuild()) {
            LogFactory.setLevel(LogFactory.Level.OFF) //Disable the AWS Logger for Production Build.
        }

        // Injection happens only if the weak reference still yields a context; otherwise
        // preferences stays unset and validateRequest fails later requests with SyncState.ERROR.
        contextRef.get()?.let {
            val provider = ViewFactoryProvider(it)
            SyncHelperInjector.builder().setComponent(provider).build().injectHelper(this)
        }
    }

    /**
     * Initiates the upload process for the given file path.
     * [SyncResult] containing information will be sent on listener.
     *
     * @param fileConfig configuration for uploading file.
     */
    fun upload(fileConfig: SyncTask) {
        // The launched Job is not kept, so the call returns at once and every result reaches the
        // caller only through the listener.
        CoroutineScope(AppDispatchers.defaultDispatcher).launch {
            // Captured here so the completion callback can read back the same key's metadata.
            val uploadedFilename = fileConfig.key

            val s3 = dependency.client()
            // Sent before the transfer is built, so a failure caught below still arrives after an
            // UPLOAD_STARTED event.
            listener.onSyncResult(SyncResult(SyncState.UPLOAD_STARTED, ""))


            try {
                // Failures while building the utility or starting the transfer fall into the catch
                // below and are reported as an invalid file.
                val transferUtility = createTransferUtility(s3)

                val observer =
                    transferUtility.upload(fileConfig.bucket, fileConfig.key, fileConfig.file)

                // Only the COMPLETED state is acted on; every other state change passes without a
                // callback.
                observer.setTransferListener(object : TransferListener {
                    override fun onStateChanged(id: Int, state: TransferState) {
                        if (state == TransferState.COMPLETED) {
                            // For database files the object is read back so its version id and
                            // last-modified time can be stored; download later compares against
                            // these to recognise this same version as already current.
                            if(fileConfig.fileType == FileType.UserDB || fileConfig.fileType == FileType.MgmtDB){
                                CoroutineScope(AppDispatchers.defaultDispatcher).launch{
                                    try {
                                        val s3Object =
                                            s3.getObject(
                                                fileConfig.bucket,
                                                uploadedFilename
                                            )
                                        // Only the metadata of the fetched object is used, so its
                                        // content stream is closed right away.
                                        s3Object.close()

                                        val versionId = s3Object.objectMetadata.versionId
                                        preferences.setDbVersionId(fileConfig.fileType, versionId)
                                        // Stores S3's own last-modified time rather than the
                                        // device clock, so download's time comparison uses a
                                        // single clock.
                                        setLastSyncTime(s3Object.objectMetadata.lastModified.time, fileConfig.fileType)

                                    } catch (e: Exception) {
                                        // A metadata failure is reported as an error only; the
                                        // upload itself succeeded, so UPLOAD_COMPLETED is still
                                        // sent below.
                                        listener.onError(
                                            e,
                                            "Unable to save the uploaded metadata"
                                        )
                                    }
                                    listener.onSyncResult(
                                        SyncResult(
                                            SyncState.UPLOAD_COMPLETED,
                                            "",
                                            fileConfig
                                        )
                                    )
                                }
                            }
                            else {
                                // Plain files finish here without touching preferences.
                                listener.onSyncResult(
                                    SyncResult(
                                        SyncState.UPLOAD_COMPLETED,
                                        "",
                                        fileConfig
                                    )
                                )
                            }

                        }
                    }

                    override fun onProgressChanged(
                        id: Int,
                        bytesCurrent: Long,
                        bytesTotal: Long
                    ) {
                    }

                    override fun onError(id: Int, e: Exception?) {
                        // Dropping the stored version id makes download's version match fail, so
                        // it falls back to the time check; for example, a remote version "v3"
                        // against the empty default "" never matches.
                        preferences.removeDbVersionId(fileConfig.fileType)
                        if (e != null) {
                            listener.onError(e, "Failed to upload file " + fileConfig.key)
                            listener.onSyncResult(
                                SyncResult(
                                    SyncState.ERROR_UPLOADING,
                                    e.localizedMessage ?: "",
                                    fileConfig
                                )
                            )
                        }
                    }
                })

            } catch (e: Exception) {
                // Catches failures from creating or starting the transfer; later transfer failures
                // arrive through onError in the listener instead.
                listener.onError(e, e.localizedMessage ?: "")
                listener.onSyncResult(
                    SyncResult(
                        SyncState.ERROR_UPLOADING,
                        "Failed to upload due to invalid file",
                        fileConfig
                    )
                )
            }
        }

    }

    /**
     * Initiates the delete process for the given file path.
     * [SyncResult] containing information will be sent on listener.
     *
     * @param fileConfig configuration for deleting file.
     */
    fun deleteFile(fileConfig: SyncTask) {
        // When validation fails, validateRequest has already told the listener, so nothing else
        // happens here.
        if (validateRequest(fileConfig, SyncFlow.Delete)) {
            CoroutineScope(AppDispatchers.defaultDispatcher).launch {
                try {
                    val s3 = dependency.client()
                    s3.deleteObject(
                        DeleteObjectRequest(
                            fileConfig.bucket,
                            fileConfig.key
                        )
                    )
                    // Success carries the task; a failure below produces only onError and no
                    // SyncResult.
                    listener.onSyncResult(SyncResult(SyncState.DELETE_SUCCESSFUL, "", fileConfig))
                } catch (e: Exception) {
                    listener.onError(
                        e,
                        "Failed to delete object [" + fileConfig.key + "] from bucket: " + fileConfig.bucket
                    )
                }
            }
        }
    }

    /**
     * Initiates the delete process for multiple files.
     * [SyncResult] containing information will be sent on listener.
     *
     * @param deleteObjectsRequest configuration for deleting files.
     */
    fun deleteObjects(deleteObjectsRequest: DeleteObjectsRequest) {
        // Validated without a SyncTask, so an initialization failure reports an ERROR result with
        // no task attached.
        if (validateRequest(flow = SyncFlow.Delete)) {
            CoroutineScope(AppDispatchers.defaultDispatcher).launch {
                try {
                    val s3 = dependency.client()
                    s3.deleteObjects(deleteObjectsRequest)
                    // This result carries no SyncTask, unlike the single-file delete.
                    listener.onSyncResult(SyncResult(SyncState.DELETE_SUCCESSFUL, ""))
                } catch (e: Exception) {
                    listener.onError(
                        e,
                        "Failed to delete objects from bucket: " + deleteObjectsRequest.bucketName
                    )
                }
            }

        }
    }

    /**
     * Downloads a file from AWS
     *
     */
    fun download(fileConfig: SyncTask) {
        // Downloads are checked only for initialization; the isValid() check applies only to
        // uploads.
        if (validateRequest(fileConfig, SyncFlow.Download)) {
            CoroutineScope(AppDispatchers.defaultDispatcher).launch {
                val key = fileConfig.key

                val s3 = dependency.client()
                try {
                    // The object is fetched first to read its version id and last-modified time
                    // before deciding whether to transfer.
                    val s3Object =
                        s3.getObject(fileConfig.bucket, key)
                    s3Object.close()
                    val objectMetadata = s3Object.objectMetadata
                    val lastModified = objectMetadata.lastModified.time
                    "fileConfig.fileType-${fileConfig.fileType}"
                    // Plain files are always downloaded; database files go through the version and
                    // time checks below.
                    when (fileConfig.fileType) {
                        FileType.File -> startDownload(fileConfig, lastModified)
                        else -> {
                            "s3Object.objectMetadata.versionId-${s3Object.objectMetadata.versionId}"
                            val versionId = preferences.getDbVersionId(fileConfig.fileType, "")
                            "from pref-${versionId}"

                            // Example: stored "v2" and remote "v2" match, so DOWNLOAD_COMPLETED is
                            // sent without any transfer and the coroutine ends.
                            if (s3Object.objectMetadata.versionId == preferences.getDbVersionId(
                                    fileConfig.fileType,
                                    ""
                                )
                            ) {
                                listener.onSyncResult(
                                    SyncResult(
                                        SyncState.DOWNLOAD_COMPLETED,
                                        "",
                                        fileConfig
                                    )
                                )
                                return@launch
                            }

                            // With no stored time the default 0L applies, so any object with a
                            // positive timestamp is downloaded.
                            val lastUdBdBackup = getLastSyncTime(fileConfig.fileType, 0L)
                            // Example: remote 2000 against stored 1500 starts a download; remote
                            // 1500 against stored 1500 gives DOWNLOAD_SKIPPED.
                            if (lastModified > lastUdBdBackup)
                                startDownload(fileConfig, lastModified)
                            else
                                listener.onSyncResult(
                                    SyncResult(
                                        SyncState.DOWNLOAD_SKIPPED,
                                        "",
                                        fileConfig
                                    )
                                )
                        }
                    }
                } catch (e: AmazonClientException) {
                    listener.onError(
                        e,
                        "Failed to get the object [" + fileConfig.key + "] from bucket: " + fileConfig.bucket
                    )
                    // A missing object maps to DATABASE_NOT_FOUND for every file type, not only
                    // databases.
                    if (isS3NotFoundError(e)) {
                        listener.onSyncResult(
                            SyncResult(
                                SyncState.DATABASE_NOT_FOUND,
                                e.localizedMessage ?: "",
                                fileConfig
                            )
                        )
                    } else {
                        listener.onSyncResult(
                            SyncResult(
                                SyncState.ERROR_DOWNLOADING,
                                e.localizedMessage ?: "",
                                fileConfig
                            )
                        )
                    }
                } catch (e: Exception) {
                    // Any other failure, including one thrown inside startDownload, is reported as
                    // ERROR_DOWNLOADING.
                    reportDownloadError(e, fileConfig)
                }
            }
        }
    }

    /** Tells the listener of a failed download: the error first, then the ERROR_DOWNLOADING result. */
    private fun reportDownloadError(e: Exception, fileConfig: SyncTask) {
        listener.onError(e, "Failed to download file " + fileConfig.key)
        listener.onSyncResult(
            SyncResult(
                SyncState.ERROR_DOWNLOADING,
                e.localizedMessage ?: "",
                fileConfig
            )
        )
    }

    /**
     * Runs inside download's coroutine; DOWNLOAD_STARTED is sent only after the listener is
     * attached and only when a local file was given.
     */
    private fun startDownload(fileConfig: SyncTask, lastModified: Long) {
        var transferUtility = createTransferUtility(dependency.client())

        // A null target file ends the download with an error before any transfer is created on S3.
        val file = fileConfig.file ?: run {
            listener.onError(IllegalArgumentException(), "File on device can not be null.")
            listener.onSyncResult(
                SyncResult(
                    SyncState.ERROR_DOWNLOADING,
                    "File on device can not be null.",
                    fileConfig
                )
            )
            return
        }
        val observer = transferUtility.download(
            fileConfig.bucket,
            fileConfig.key,
            file
        )
        observer.setTransferListener(object : TransferListener {
            override fun onStateChanged(id: Int, state: TransferState) {
                " download state-${state}"
                // Completion alone is not trusted: the file must exist and be non-empty before the
                // sync time is stored and success is sent.
                if (state == TransferState.COMPLETED) {
                    " download state-${file.length()}"
                    if (file.exists() && file.length() > 0) {
                        // For plain files setLastSyncTime stores nothing, so only database
                        // downloads update the time used by later skip checks.
                        setLastSyncTime(lastModified, fileConfig.fileType)
                        " download state send success-${fileConfig}"
                        listener.onSyncResult(SyncResult(SyncState.DOWNLOAD_COMPLETED, "", fileConfig))
                    } else {
                        // A zero-length or missing result is removed so a broken file is not left
                        // behind, then reported as corrupted.
                        try {
                            file.delete()
                        } catch (e: Exception) {
                            listener.onError(e, "Failed to delete the empty/corrupted file")
                        }
                        listener.onSyncResult(
                            SyncResult(
                                SyncState.ERROR_DOWNLOADING,
                                "Corrupted file.",
                                fileConfig
                            )
                        )
                    }
                }
            }

            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                //Show progress here.
            }

            override fun onError(id: Int, e: Exception?) {
                if (e != null) {
                    // Transfer failures use the same reporting path as exceptions thrown in
                    // download.
                    reportDownloadError(e, fileConfig)
                }
            }
        })
        listener.onSyncResult(SyncResult(SyncState.DOWNLOAD_STARTED, "", fileConfig))
    }

    private fun isS3NotFoundError(e: AmazonClientException): Boolean {
        // Only AmazonS3Exception carries an HTTP status; 403 is treated the same as 404, and any
        // other client error counts as a general download error.
        return (e is AmazonS3Exception) && (e.statusCode == 403 || e.statusCode == 404)
    }

    /**
     * To get url string of the file to download from AWS through the presigned url.
     *
     * @param awsBucketName
     * @param fileNameInBucket
     * @return [String] urlString
     */
    fun getPresignedUrl(awsBucketName: String, fileNameInBucket: String): String {
        val generatePresignedUrlRequest = GeneratePresignedUrlRequest(
            awsBucketName,
            fileNameInBucket
        )
        // Turns %2B back into + in the part before the query; the query is kept as is.
        val url = Uri.parse(dependency.client().generatePresignedUrl(generatePresignedUrlRequest).toString()).toString()
        // The first "?" starts the query; example: "a%2Bb.txt?sig=x%2By" splits into "a%2Bb.txt"
        // and "?sig=x%2By", giving "a+b.txt?sig=x%2By", so the signed query string keeps its
        // encoding.
        val  paramindex = url.indexOf("?")
        val baseurl = url.substring(0,paramindex)
        val params = url.substring(paramindex,url.length)

        return baseurl.replace("%2B", "+").plus(params)
    }


    /**
     * Reports both onError and an ERROR SyncResult before returning false, so callers can simply
     * do nothing on false.
     */
    private fun validateRequest(
        fileConfig: SyncTask? = null,
        flow: SyncFlow
    ): Boolean {
        // Checked first because every later step of the validated flows reads preferences.
        if (!::preferences.isInitialized) {
            listener.onError(
                UninitializedPropertyAccessException(),
                "S3SyncHelper is not initialized."
            )
            listener.onSyncResult(SyncResult(SyncState.ERROR, "", fileConfig))
            return false
        }
        // A null fileConfig skips this check even for Upload.
        if (flow == SyncFlow.Upload && fileConfig != null && !fileConfig.isValid()) {
            listener.onError(
                IllegalArgumentException(), "Invalid FileConfig."
            )
            listener.onSyncResult(SyncResult(SyncState.ERROR, "", fileConfig))
            return false
        }
        return true
    }

    /**
     * Prepares the TransferUtility object based on the new [TransferUtility]
     *
     * @param s3
     * @return [TransferUtility]
     */
    private fun createTransferUtility(s3: AmazonS3Client): TransferUtility {
        // The transfer library needs its network watcher before any transfer runs.
        TransferNetworkLossHandler.getInstance(contextRef.get())
        // A new utility is built for each transfer, using the client passed in.
        return TransferUtility.builder().s3Client(s3)
            .context(contextRef.get()).build()
    }

    /**
     * Used to get last sync time.
     *
     * @param fileType
     * @param defaultTime
     * @return [Long] last sync time
     */
    fun getLastSyncTime(fileType: FileType, defaultTime: Long): Long {
        // defaultTime is passed straight to the preferences lookup; download passes 0L so that a
        // missing time never causes a skip.
        return preferences.getDbLastBackupCreated(fileType, defaultTime)
    }

    /**
     * Used to set the last sync time.
     *
     * @param time
     * @param fileType
     */
    fun setLastSyncTime(time: Long, fileType: FileType) {
        // Plain files never record a sync time; only the two database types do.
        if (fileType == FileType.UserDB || fileType == FileType.MgmtDB)
            preferences.setDbLastBackupCreated(fileType, time)
    }

    fun clearPreferences(){
        // Needs preferences to have been injected, as it reads the field without a check.
        preferences.clear()
    }
}
