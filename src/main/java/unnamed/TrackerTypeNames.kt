/*
 * Maps a tracker type to a fixed label using a when expression. Null, and any type not listed,
 * give the empty string. getName and nameOf return exactly what analyticsName returns.
 */
package unnamed

import com.hp.babyplus.model.TrackerType

/** A tracker's name as the analytics events give it ("Type"), under the names the screens call. */
object TrackerTypeNames {
    @JvmStatic
    fun analyticsName(trackerType: TrackerType?): String = when (trackerType) {
        TrackerType.NURSING_FEED -> "Breastfeed"
        TrackerType.BOTTLE_FEED -> "Bottle"
        TrackerType.SOLID_FEED -> "Solids"
        TrackerType.EXPRESSING -> "Expressing"
        TrackerType.SLEEPING -> "Sleeping"
        TrackerType.CRYING -> "Crying"
        TrackerType.NAPPY -> "Nappy"
        TrackerType.GROWTH_WEIGHT -> "Weight"
        TrackerType.GROWTH_HEIGHT -> "Height"
        TrackerType.GROWTH_HEAD -> "Head"
        TrackerType.TEMPERATURE -> "Temperature"
        TrackerType.MEDICATION -> "Medication"
        TrackerType.VACCINE -> "Vaccination"
        TrackerType.APPOINTMENTS -> "Appointment"
        TrackerType.DIARY -> "Diary"
        TrackerType.YEARBOOK -> "Yearbook"
        TrackerType.FACE_A_DAY -> "Face A Day"
        // The label differs from the enum name here: analyticsName(MEMORIES) returns "Moments".
        TrackerType.MEMORIES -> "Moments"
        TrackerType.DOCTOR_VISIT_QUESTION -> "Question"
        else -> ""
    }

    @JvmStatic
    fun getName(trackerType: TrackerType?): String = analyticsName(trackerType)

    @JvmStatic
    fun nameOf(trackerType: TrackerType?): String = analyticsName(trackerType)
}
