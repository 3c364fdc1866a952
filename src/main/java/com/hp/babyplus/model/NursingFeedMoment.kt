/*
 * Holds one nursing session for JSON export through Gson annotations, with the per-breast
 * durations kept in milliseconds and copied as whole seconds into the exported fields. At
 * construction the init block narrows the default "both" side to the breast that has a nonzero
 * duration.
 */
package com.hp.babyplus.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NursingFeedMoment(
    @SerializedName("pk") @Expose override var momentId: Long,
    override var startdate: Long,
    override var enddate: Long?,
    override var duration: Long?,
    var leftDuration: Long,
    var rightDuration: Long,
    @Expose var startingBreast: String? = NURSING_SIDE_LEFT,
    @Expose override var note: String?,
    @Expose override var babyid: Int? = 0
) : Moment {

    override var trackerType: Int? = TrackerType.NURSING_FEED.trackerType
    @Expose
    var nursingSide: String? = NURSING_SIDE_BOTH

    // Left and right durations are exported to JSON in seconds
    @Expose
    @SerializedName("leftDuration")
    var leftDurationForJsonExport: Int? = (leftDuration / 1000).toInt()

    /**
     * Integer division truncates, so 2,500 ms becomes 2. The value is computed once at
     * construction and does not follow later changes to rightDuration.
     */
    @Expose
    @SerializedName("rightDuration")
    var rightDurationForJsonExport: Int? = (rightDuration / 1000).toInt()

    @Expose
    @SerializedName("startDate")
    override var startedDate: String? = ""

    @Expose
    @SerializedName("endDate")
    override var endedDate: String? = ""

    /**
     * Runs after the nursingSide initializer above, so these assignments replace the "both"
     * default.
     */
    init {
        // If both durations are 0, the first branch wins and the side becomes "right".
        when {
            leftDuration == 0L -> nursingSide =
                    NURSING_SIDE_RIGHT
            rightDuration == 0L -> nursingSide =
                    NURSING_SIDE_LEFT
        }
    }

    companion object {
        const val NURSING_SIDE_BOTH = "both"
        const val NURSING_SIDE_LEFT = "left"
        const val NURSING_SIDE_RIGHT = "right"
    }
}
