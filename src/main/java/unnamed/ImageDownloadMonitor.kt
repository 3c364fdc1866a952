package unnamed

import com.hp.babyplus.events.DownloadImageEvent
import com.parse.ParseUser
import io.reactivex.schedulers.Schedulers

/**
 * Downloads the signed-in user's media files when asked on channel 18 (after a restore, or when a
 * screen resumes a paused download); pauses, resumes and stops on the same channel.
 */
class ImageDownloadMonitor(private val imageDownloader: ImageDownloader) : EventMonitor {
    override lateinit var eventing: RxEventing

    override fun start(eventing: RxEventing) {
        this.eventing = eventing
        // Downloads block, so they run on the io scheduler, one request after the other.
        eventing.subscribe(18, this, Schedulers.io()) { event -> onDownloadEvent(event) }
    }

    private fun onDownloadEvent(event: Event) {
        if (event !is DownloadImageEvent) return
        val user = ParseUser.getCurrentUser()
        when (event.downloadType) {
            DownloadImageEvent.DownloadType.Start ->
                if (user != null) imageDownloader.startDownload(user, event.mediaModelList.filterIsInstance<MediaModel>().toMutableList())
            DownloadImageEvent.DownloadType.Pause -> imageDownloader.stop()
            DownloadImageEvent.DownloadType.Resume -> if (user != null) imageDownloader.resume(user)
            DownloadImageEvent.DownloadType.Stop -> {
                imageDownloader.stop()
                imageDownloader.clearImageList()
            }
            else -> {}
        }
    }
}
