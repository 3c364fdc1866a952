/*
 * Models a nappy entry for Gson as a Moment rather than a PhotoMoment; the JSON key "type" fills
 * nappyType and "date" fills startedDate.
 */
package com.hp.babyplus.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NappyMoment(
    @SerializedName("pk")
    @Expose
    override var momentId: Long,
    override var startdate: Long,
    @Expose
    override var note: String?,
    @SerializedName("type")
    @Expose
    var nappyType: String = "",
    @Expose
    var details: String? = ""
) : Moment {
    override var enddate: Long? = 0
    override var duration: Long? = 0
    override var trackerType: Int? = TrackerType.NAPPY.trackerType

    @SerializedName("date")
    @Expose
    override var startedDate: String? = ""
    override var endedDate: String? = ""

    @Expose
    override var babyid: Int? = 0
}
