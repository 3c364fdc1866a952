package unnamed

import com.hp.babyplus.model.TrackerType

/** Posted when an entry of a tracker's history list was selected; the list collapses the others and scrolls to it. */
class ListItemSelectedEvent(val trackerType: TrackerType, val position: Int) : Event()
