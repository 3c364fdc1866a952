/*
 * Models a doctor-visit question with an optional answer as a Moment. The question, answer, photo,
 * baby id and the "date" string are exposed, while enddate and duration stay 0.
 */
package com.hp.babyplus.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DoctorVisitQuestionMoment(
        @SerializedName("pk")@Expose override var momentId: Long,
        override var startdate: Long,
        @Expose var question: String,
        @Expose var answer: String?,
        override var note: String? = null
) : Moment {

    @Expose var photo: String? = null
    @SerializedName("date")@Expose override var startedDate: String? = ""
    override var endedDate: String? = ""
    override var enddate: Long? = 0
    override var duration: Long? = 0
    override var trackerType: Int? = TrackerType.DOCTOR_VISIT_QUESTION.trackerType
    @Expose override var babyid: Int? = 0;
}
