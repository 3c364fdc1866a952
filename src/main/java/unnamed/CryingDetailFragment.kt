package unnamed

import com.hp.babyplus.model.TrackerType

/**
 * History page of the crying tab.
 */
class CryingDetailFragment : BaseTrackerHistoryFragment() {
    override val trackerType: TrackerType
        get() = TrackerType.CRYING
}
