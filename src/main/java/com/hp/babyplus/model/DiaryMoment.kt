/*
 * Models a diary entry as a PhotoMoment. Its text is exported under "note" through name rather
 * than through the note property, and its date is exported as "date".
 */
package com.hp.babyplus.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DiaryMoment(
        @SerializedName("pk")@Expose override var momentId: Long,
        override var startdate: Long,
        override var note: String? = null,
        @SerializedName("note")@Expose var name: String = "",
        @Expose override var photo: String? = "",
        @Expose override var babyid: Int? = 0
) : PhotoMoment {

    override var enddate: Long? = 0
    override var duration: Long? = 0
    override var trackerType: Int? = TrackerType.DIARY.trackerType

    @SerializedName("date")@Expose override var startedDate: String? = ""
    override var endedDate: String? = ""
    /**
     * These display fields, like enddate and duration, carry no Expose annotation.
     */
    var dayTitle: String? = ""
    var monthDayFooter: String? = ""
    var stickerBadgeType: String? = ""
}
