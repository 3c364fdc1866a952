/*
 * Models an expressing session with per-side amounts. At construction it derives the total amount
 * and the side label, which is exported as "expressingSide".
 */
package com.hp.babyplus.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ExpressingMoment(
        @SerializedName("pk")@Expose override var momentId: Long,
        override var startdate: Long,
        override var enddate: Long?,
        override var duration: Long?,
        @Expose var leftAmount: Double,
        @Expose var rightAmount: Double,
        override var note: String?
) : Moment {
    override var trackerType: Int? = TrackerType.EXPRESSING.trackerType
    @SerializedName("expressingSide")@Expose var nursingSide: String?
    @SerializedName("creationDate")@Expose override var startedDate: String? = ""
    override var endedDate: String? = ""
    @Expose override var babyid: Int? = 0

    /**
     * This sum is taken once, so later edits to either side do not update it.
     */
    @Expose var amount: Double? = leftAmount + rightAmount;

    init {
        nursingSide = "both"
        // Left is checked first, so 0.0 on both sides gives "right". Two non-zero amounts keep
        // "both".
        if (leftAmount == 0.0) {
            nursingSide = "right"
        } else if (rightAmount == 0.0) {
            nursingSide = "left"
        }
    }
}
