package unnamed

import com.hp.babyplus.model.TrackerType

/**
 * History page of the nappy tracker.
 */
class NappyLogFragment : BaseTrackerHistoryFragment() {
    override val trackerType: TrackerType
        get() = TrackerType.NAPPY
}
