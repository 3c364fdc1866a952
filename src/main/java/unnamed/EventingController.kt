package unnamed

import com.hp.babyplus.baby20.RemoteDownloadHelper
import com.hp.babyplus.events.AwsEvent
import com.hp.babyplus.utils.FileTasks
import io.reactivex.schedulers.Schedulers

/**
 * Puts each database the sync downloads into use: a DOWNLOAD_COMPLETED on channel 1 goes to
 * RemoteDownloadHelper, which reopens the management database or swaps in the user database. The
 * databases a sign-in downloads (ApplicationUtils.downloadUserAndManagementDb with compression
 * done) are left to the sign-in screen, which checks and puts them in use itself.
 */
class EventingController(private val remoteDownloadHelper: RemoteDownloadHelper) : EventMonitor {
    override lateinit var eventing: RxEventing

    override fun start(eventing: RxEventing) {
        this.eventing = eventing
        eventing.subscribe(1, this, Schedulers.io()) { event ->
            if (event is AwsEvent && event.eventType == AwsEvent.EventType.DOWNLOAD_COMPLETED
                && !FileTasks.isCompressionDone()) {
                remoteDownloadHelper.onDatabaseDownloaded(event.dbConfig)
            }
        }
    }
}
