package unnamed

/** Posted when a chart entry of a tracker was tapped; the overview keeps its page for that tracker. */
class TrackerTypeChangedEvent(val trackerType: Int)
