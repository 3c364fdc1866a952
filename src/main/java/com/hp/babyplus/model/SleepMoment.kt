/*
 * Holds one sleep session for JSON export, with the tracker type fixed to SLEEPING and the
 * millisecond duration copied as whole seconds into the exported "duration" field.
 */
package com.hp.babyplus.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SleepMoment(
    @SerializedName("pk") @Expose override var momentId: Long,
    override var startdate: Long,
    override var enddate: Long?,
    override var duration: Long?,
    @Expose override var note: String?
) : Moment {

    /**
     * A null duration exports as 0, and 59,999 ms truncates to 59.
     */
    @Expose
    @SerializedName("duration")
    var durationForJsonExport: Int? = ((duration ?: 0) / 1000).toInt()

    override var trackerType: Int? = TrackerType.SLEEPING.trackerType

    @Expose
    @SerializedName("startDate")
    override var startedDate: String? = ""

    @Expose
    @SerializedName("endDate")
    override var endedDate: String? = ""

    @Expose
    override var babyid: Int? = 0
}
