package unnamed

import com.hp.babyplus.model.TrackerType

/**
 * History page of the breastfeeding tab.
 */
class NursingChildFragment : BaseTrackerHistoryFragment() {
    override val trackerType: TrackerType
        get() = TrackerType.NURSING_FEED
}
