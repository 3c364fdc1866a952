/*
 * Models a single bottle feed as a Moment data class, which Gson writes with momentId under "pk",
 * amount under "amountML" and startedDate under "date". The enddate, duration, endedDate and
 * trackerType properties carry no @Expose, so a Gson instance set to require that annotation skips
 * them.
 */
package com.hp.babyplus.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Moment holding bottle/formula feed information
 */
data class BottleFeedMoment(@SerializedName("pk") @Expose override var momentId: Long, override var startdate: Long,
                            @SerializedName("amountML") @Expose var amount: Double, @Expose var isFormula: Boolean,
                            @Expose override var note: String?) : Moment {
    /**
     * enddate starts as null here, while duration starts at 0.
     */
    override var enddate: Long? = null
    override var duration: Long?=0
    @Expose @SerializedName("date") override var startedDate: String? = ""
    override var endedDate: String? = ""
    override var trackerType: Int? = TrackerType.BOTTLE_FEED.trackerType
    @Expose override var babyid: Int? = 0

    override val baseEndDateString: String
        get() = super.baseEndDateString

    override val baseStartDateString: String
        get() = super.baseStartDateString
}
