/*
 * Models a crying moment whose start and end dates and baby id go to JSON under renamed keys,
 * while the raw duration is mirrored once into a seconds field.
 */
package com.hp.babyplus.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CryingMoment(
        @SerializedName("pk")@Expose override var momentId: Long,
        override var startdate: Long,
        override var enddate: Long?,
        override var duration: Long?,
        override var note: String?
) : Moment {
    override var trackerType: Int? = TrackerType.CRYING.trackerType
    @SerializedName("startDate")@Expose override var startedDate: String? = ""
    @SerializedName("endDate")@Expose override var endedDate: String? = ""
    @Expose override var babyid: Int? = 0

    // Duration in seconds, exported to JSON as "duration"
    @SerializedName("duration")
    @Expose
    var durationForJsonExport:Int?

    init{
        // This runs only at construction, so later changes to duration are not reflected. A null
        // duration gives 0, and 95500 becomes 95 by integer division.
        durationForJsonExport= (if(duration!=null) (duration!!/1000) else 0).toInt()
    }

}
