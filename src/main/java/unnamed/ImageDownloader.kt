/*
 * Fetches media images from per-user object-storage URLs and passes each successful response body
 * to ImageTasks for saving. startDownload installs a pending list and runs downloadPendingImages
 * on the calling thread. That run skips files already on disk and items removed from the list in
 * the meantime. A stop flag makes it skip the remaining items and keep the list, so resume can
 * retry it later.
 */
package unnamed

import android.content.Context

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.hp.babyplus.utils.ImageTasks
import com.parse.ParseUser
import com.philips.synccomponent.S3SyncHelper

import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Downloads pending media images over the network and stores them through [ImageTasks]
 */
class ImageDownloader(private var s3SyncHelper: S3SyncHelper,
                       private var imageTasks: ImageTasks,
                       private var context: Context) {

    /**
     * startDownload replaces this with the caller's own list object, and the synchronized blocks
     * lock whichever list object is current at that moment.
     */
    private var pendingImages = mutableListOf<MediaModel>()
    private var stopped = AtomicBoolean(false)

    fun clearPendingImages() {
        // A stopped run keeps its list so that resume can finish it.
        if (!stopped.get()) {
            pendingImages.clear()
        }
    }

    fun downloadImage(image: MediaModel, user: String) {
        try {
            val key = S3KeyUtil.buildObjectKey(image.filename, user, s3SyncHelper)
            val request = Request.Builder()
                .url(key)
                .build()

            val call: Call = OkHttpClient().newCall(request)
            FirebasePerfOkHttpClient.execute(call).use { response ->

                BabyPlusLogger.debug("ImageDownloader", "responseCode " + response.code)
                if (response.isSuccessful) {
                    // The body may be null, and it is passed to save as-is.
                    imageTasks.save(response.body?.byteStream(), image.filename)
                }
            }
        } catch (t: Exception) {
            BabyPlusLogger.errorWithThrowable("ImageDownloader", "exception " + t.message, t)
        }
    }

    /**
     * Download images that are left to download
     */
    fun downloadPendingImages(user: ParseUser) {

        if (!context.isNetworkConnected()) {
            return
        }

        // Takes a snapshot with duplicates removed by equals, so the lock is not held during
        // network calls.
        val pendingImagesList = synchronized(pendingImages) {
            pendingImages.distinct()
        }

        pendingImagesList.forEach {
            if (imageTasks.getImageFile(it.filename).exists() || stopped.get()) {
                // This only moves on to the next item, so after a stop the loop runs on but
                // downloads nothing.
                return@forEach
            }
            synchronized(pendingImages) {
                // Skips items cleared from the list, for example by clearImageList, after the
                // snapshot was taken.
                if (!pendingImages.contains(it)) {
                    return@forEach
                }
            }
            downloadImage(it, user.objectId)
        }
        clearPendingImages()
    }

    fun hasPendingImages(): Boolean {
        return pendingImages.isNotEmpty()
    }

    fun isStopped(): Boolean {
        return stopped.get()
    }

    fun stop() {
        stopped.set(true)
    }

    fun resume(userId: ParseUser) {
        stopped.set(false)
        if (pendingImages.isNotEmpty()) {
            downloadPendingImages(userId)
        }
    }

    fun startDownload(userId: ParseUser, downloadImageList: MutableList<MediaModel>) {
        stopped.set(false)
        if (downloadImageList.isEmpty()) {
            return
        }
        // Stores the reference, not a copy.
        pendingImages = downloadImageList
        downloadPendingImages(userId)
    }

    fun clearImageList() {
        synchronized(pendingImages) {
            pendingImages.clear()
        }
    }

}
