/*
 * Fixes the base history fragment's tracker type to solid feeds. newInstance takes no arguments.
 */
package unnamed

import com.hp.babyplus.model.TrackerType

/**
 * History page of the solids tab.
 */
class FeedChildFragment : BaseTrackerHistoryFragment() {
    override val trackerType: TrackerType
        get() = TrackerType.SOLID_FEED

    companion object {
        fun newInstance(): FeedChildFragment = FeedChildFragment()
    }
}
