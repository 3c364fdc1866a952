package unnamed

import com.hp.babyplus.model.TrackerType

/**
 * History page of the expressing tab.
 */
class ExpressingFragment : BaseTrackerHistoryFragment() {
    override val trackerType: TrackerType
        get() = TrackerType.EXPRESSING
}
