/*
 * Holds one appointment entry as a data class implementing PhotoMoment, with Gson annotations
 * setting its JSON keys: momentId goes under "pk", startedDate under "date" and reminder under
 * "reminderDate". Only constructor parameters count in the generated equals, copy and toString, so
 * body properties such as photo and visitype are not part of them.
 */
package com.hp.babyplus.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AppointmentsMoment(@SerializedName("pk") @Expose override var momentId: Long, override var startdate: Long,
                              @Expose override var note: String? = null, @Expose var name: String = "", @Expose var contact: String?, @Expose var location: String?,
                              @Expose var sync: Boolean, @Expose @SerializedName("reminderDate") var reminder: Long?) : PhotoMoment {

    override var enddate: Long? = 0
    @Expose override var photo: String? = ""
    @Expose @SerializedName("date") override var startedDate: String? = ""
    @Expose override var babyid: Int? = 0
    override var endedDate: String? = ""
    @Expose var visitype: String? = ""
    override var duration: Long? = 0
    override var trackerType: Int? = TrackerType.APPOINTMENTS.trackerType
    /**
     * Both date-string getters just delegate to the interface's default implementations.
     */
    override val baseEndDateString: String
        get() = super.baseEndDateString
    override val baseStartDateString: String
        get() = super.baseStartDateString
}
