/*
 * Holds one temperature reading as a temperature-typed Moment; Gson maps momentId to "pk" and
 * startedDate to "date".
 */
package com.hp.babyplus.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TemperatureMoment(
        @Expose
        @SerializedName("pk")
        override var momentId: Long,
        override var startdate: Long,
        @Expose
        var temperature: Double,
        override var note: String?
) : Moment {
    override var enddate: Long? = null
    override var duration: Long? = 0
    override var trackerType: Int? = TrackerType.TEMPERATURE.trackerType
    /**
     * Body properties sit outside the data class constructor, so the generated equals, hashCode
     * and copy ignore them.
     */
    @Expose
    @SerializedName("date")
    override var startedDate: String? = ""
    override var endedDate: String? = ""
    @Expose
    override var babyid: Int?  = 0
}
