package unnamed

import com.hp.babyplus.model.NursingSide
import com.hp.babyplus.model.TrackerType

/**
 * Posted when a tracker's timer or data changed. isReset is true once a session was saved or
 * reset, so tracker pages reload (a null trackerType reloads every page); false comes from the
 * notification actions: without a side the timer was stopped, with a side the nursing side
 * switched.
 */
class TrackerEvent @JvmOverloads constructor(
    val trackerType: TrackerType?,
    val isReset: Boolean,
    val currentSide: NursingSide? = null
) : Event() {

    /** Mask bit 4 leaves the side out. */
    constructor(trackerType: TrackerType?, isReset: Boolean, currentSide: NursingSide?, mask: Int, marker: Any?) :
        this(trackerType, isReset, if (mask and 4 != 0) null else currentSide)

    /** A saved or reset session is already dealt with: a timer page acts only on the notification's events. */
    val isHandled: Boolean
        get() = isReset

    val type: TrackerType?
        get() = trackerType

    val side: NursingSide?
        get() = currentSide

    /** A timer screen keeps its session while this is true; false ends it. */
    val isRunning: Boolean
        get() = isReset

    fun shouldRefresh(): Boolean = isReset
}
