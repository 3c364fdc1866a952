/*
 * Holds a yearbook as a PhotoMoment; Gson writes photo as "birthPhoto" and the string startedDate
 * as "creationDate", while the Long creationDate itself is not exposed.
 */
package com.hp.babyplus.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class YearbookMoment(
    var creationDate: Long,
    @Expose
    var babyName: String,
    @Expose
    var fileName: String,
    @Expose
    var bookTitle: String,
    @Expose
    @SerializedName("birthPhoto")
    override var photo: String? = "",
    @Expose
    var parentsPhoto: String? = "",
    @Expose
    var coverPhoto: String? = "",
    @Expose
    var babyId: Int
) : PhotoMoment {
    override var momentId: Long = 0
    override var note: String? = null
    override var startdate: Long = 0
    /**
     * Copied from creationDate once at construction, so later changes to creationDate do not reach
     * enddate.
     */
    override var enddate: Long? = creationDate
    override var duration: Long? = 0
    override var trackerType: Int? = TrackerType.YEARBOOK.trackerType
    @Expose
    @SerializedName("creationDate")
    override var startedDate: String? = ""
    override var endedDate: String? = ""
    /**
     * Unexposed, unlike the babyId constructor field.
     */
    override var babyid: Int? = 0
}
