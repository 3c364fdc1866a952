/*
 * Models a memories entry for Gson as a PhotoMoment, reading its id from the JSON key "medalpk"
 * and startedDate from "date".
 */
package com.hp.babyplus.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MemoriesMoment(
    @SerializedName("medalpk")
    @Expose
    override var momentId: Long,
    override var startdate: Long,
    @Expose
    override var photo: String? = ""
) : PhotoMoment {
    /**
     * Note is not a constructor parameter, so two instances that differ only in note compare
     * equal.
     */
    override var note: String? = ""
    override var enddate: Long? = 0
    override var duration: Long? = 0
    override var trackerType: Int? = TrackerType.MEMORIES.trackerType

    @SerializedName("date")
    @Expose
    override var startedDate: String? = ""
    override var endedDate: String? = ""

    @Expose
    override var babyid: Int? = 0
}
