package com.hp.babyplus.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * totalAmount is exported as "amountGRAM". The per-group servings are separate fields, and nothing
 * here checks that they add up to it.
 */
data class SolidFeedMoment(
    @SerializedName("pk") @Expose override var momentId: Long,
    override var startdate: Long,
    /** Total amount */
    @SerializedName("amountGRAM") @Expose var totalAmount: Double,
    /** Fruit serving */
    @SerializedName("fruit") @Expose var fruitAmount: Double,
    /** Vegetable serving */
    @SerializedName("vegetable") @Expose var vegetableAmount: Double,
    /** Grain serving */
    @SerializedName("grain") @Expose var grainAmount: Double,
    /** Meat and protein serving */
    @SerializedName("meat") @Expose var meatProteinAmount: Double,
    /** Dairy serving */
    @SerializedName("dairy") @Expose var diaryAmount: Double,
    /** Other serving */
    @SerializedName("others") @Expose var othersAmount: Double,
    /** Note of the solids feeding */
    @Expose override var note: String?
) : Moment {

    /**
     * The constructor takes only a start date, so the end is always null and the duration stays 0.
     */
    override var enddate: Long? = null
    override var duration: Long? = 0

    /** Type of tracker */
    override var trackerType: Int? = TrackerType.SOLID_FEED.trackerType

    /** Start date exported as "date"; the end date is not exported for these moments */
    @SerializedName("date") @Expose
    override var startedDate: String? = ""

    override var endedDate: String? = ""

    @Expose override var babyid: Int? = 0
}
