/*
 * Models one medication entry for Gson as a PhotoMoment; the JSON key "pk" fills momentId and
 * "date" fills startedDate, while trackerType defaults to the medication tracker.
 */
package com.hp.babyplus.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MedicationMoment(
    @SerializedName("pk")
    @Expose
    override var momentId: Long,
    override var startdate: Long,
    @Expose
    override var note: String?,
    @Expose
    var dose: String = "",
    @Expose
    var name: String = "",
    @Expose
    override var photo: String? = "",
    @Expose
    var frequency: Int = 0
) : PhotoMoment {
    /**
     * Properties declared in the body are left out of the data class equals, hashCode, toString
     * and copy.
     */
    override var enddate: Long? = 0
    override var duration: Long? = 0
    override var trackerType: Int? = TrackerType.MEDICATION.trackerType
    override var endedDate: String? = ""
    var nextDueDate: Long? = 0

    @SerializedName("date")
    @Expose
    override var startedDate: String? = ""

    var completed: Boolean? = false

    @Expose
    override var babyid: Int? = 0
}
