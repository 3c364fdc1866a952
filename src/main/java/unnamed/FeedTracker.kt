package unnamed

import android.view.View
import com.hp.dpanalytics.DPAnalyticsEvent

/**
 * Sends a feed screen's navigation event once while the screen is shown; stop ends that showing,
 * so the next start sends it again.
 */
object FeedTracker {
    private val tracked = HashSet<Any>()

    @JvmStatic
    fun track(owner: Any, event: DPAnalyticsEvent, view: View?, isRefresh: Boolean, isScroll: Boolean) {
        if (tracked.add(owner)) {
            event.dispatch()
        }
    }

    @JvmStatic
    fun stop(owner: Any) {
        tracked.remove(owner)
    }
}
