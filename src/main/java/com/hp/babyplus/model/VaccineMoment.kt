/*
 * Holds one vaccine entry as a vaccine-typed PhotoMoment; name and photo default to empty strings,
 * so id, start and note alone build one.
 */
package com.hp.babyplus.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VaccineMoment(
        @Expose
        @SerializedName("pk")
        override var momentId: Long,
        override var startdate: Long,
        override var note: String?,
        @Expose
        var name: String = "",
        @Expose
        override var photo: String? = ""
) : PhotoMoment {
    override var enddate: Long? = 0
    override var duration: Long? = 0
    override var trackerType: Int? = TrackerType.VACCINE.trackerType
    @Expose
    @SerializedName("date")
    override var startedDate: String? = ""
    override var endedDate: String? = ""
    /**
     * babyid sits in the body, so copy() and equals ignore it; set it after construction.
     */
    @Expose
    override var babyid: Int? = 0
}
