package unnamed

import com.hp.babyplus.model.TrackerType

/** The tracker type of an entry screen opened without one. */
object TrackerTypeDefaults {
    fun defaultTrackerType(): TrackerType = TrackerType.UNKNOWN
}
