package unnamed

import com.hp.babyplus.model.TrackerType

/**
 * History page of the solids tab.
 */
class FeedChildFragment : BaseTrackerHistoryFragment() {
    override val trackerType: TrackerType
        get() = TrackerType.SOLID_FEED

    /** Reloads the list after an entry was added, changed or deleted. */
    fun refresh() {
        if (view != null) {
            hasDateFilter()
        }
    }

    companion object {
        fun newInstance(): FeedChildFragment = FeedChildFragment()
    }
}
