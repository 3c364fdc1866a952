/*
 * Holds one tracker's details for a baby. Every field is marked @Expose for Gson, and toString
 * prints the fields under the TrackerDetails label.
 */
package unnamed

import com.google.gson.annotations.Expose

data class TrackerDetailsRecord(
    @Expose
    var trackerDetailId: Int,
    @Expose
    var trackerDescription: String? = null,
    @Expose
    var trackerType: Int,
    @Expose
    var babyId: Int
) {
    override fun toString(): String {
        return "TrackerDetails(trackerDetailId=$trackerDetailId, trackerDescription=$trackerDescription, trackerType=$trackerType, babyId=$babyId)"
    }
}
