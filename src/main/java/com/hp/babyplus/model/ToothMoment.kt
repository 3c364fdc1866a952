/*
 * Holds one tooth entry as a tooth-typed Moment; Gson maps momentId to "pk" and the string
 * startedDate to "startdate", while the Long startdate has no @Expose.
 */
package com.hp.babyplus.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ToothMoment(
        @Expose
        @SerializedName("pk")
        override var momentId: Long,
        override var startdate: Long,
        @Expose
        override var note: String?
) : Moment {
    override var enddate: Long? = null
    override var trackerType: Int? = TrackerType.TOOTH.trackerType
    override var duration: Long? = 0
    @Expose
    @SerializedName("startdate")
    override var startedDate: String? = ""
    override var endedDate: String? = ""
    var toothName: String? = ""
    @Expose
    override var babyid: Int? = 0
}
