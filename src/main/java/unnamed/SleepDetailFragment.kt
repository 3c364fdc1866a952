package unnamed

import com.hp.babyplus.model.TrackerType

/**
 * History page of the sleeping tab.
 */
class SleepDetailFragment : BaseTrackerHistoryFragment() {
    override val trackerType: TrackerType
        get() = TrackerType.SLEEPING
}
