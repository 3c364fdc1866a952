package unnamed

import com.hp.babyplus.model.TrackerType

/** History tab of the temperature page: the stored temperatures with the date filter. */
class TemperatureHistoryPage : BaseTrackerHistoryFragment() {
    override val trackerType: TrackerType = TrackerType.TEMPERATURE
}
