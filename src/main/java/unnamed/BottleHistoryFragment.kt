package unnamed

import com.hp.babyplus.model.TrackerType

/**
 * History page of the bottle tab.
 */
class BottleHistoryFragment : BaseTrackerHistoryFragment() {
    override val trackerType: TrackerType
        get() = TrackerType.BOTTLE_FEED
}
