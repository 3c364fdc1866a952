/*
 * Base data-access class for growth records: subclasses supply the queries and single-column
 * updates, and the concrete methods look up a profile's record by calendar day before writing, so
 * that day's measurements go into one record. insertOrUpdateGrowth picks an update function and an
 * emptiness check by tracker type, and keeps them in the two lateinit fields. It then clears the
 * value from the moment's former record and inserts or updates the day's record.
 * syncFromBabyProfile writes the birth measurements to the record for the birth day.
 */
package com.hp.babyplus.database.dao

import com.hp.babyplus.model.GrowthMoment
import com.hp.babyplus.model.TrackerType
import kotlin.reflect.KFunction2
import org.joda.time.DateTime
import unnamed.BabyProfile
import unnamed.GrowthRecord
import unnamed.RandomIds

abstract class GrowthDao {

    abstract fun insertMoment(growthRecord: GrowthRecord): Long

    fun updateOrDeleteMoment(
            oldMomentTs: Long,
            newMomentTs: Long,
            noDataAtMoment: (GrowthRecord) -> Boolean,
            updateWithNull: (Double?, Long) -> Int) {

        // Looks up the moment's previous record by its id; nothing happens when that record is
        // gone or is the same record being written to now.
        val momentToUpdate = findById(oldMomentTs)
        if (momentToUpdate != null && oldMomentTs != newMomentTs) {

            // True when the record's other two measurements are null, so clearing this one would
            // leave it empty and the record is deleted instead.
            if (noDataAtMoment.invoke(momentToUpdate)) {
                delete(momentToUpdate)
            } else {
                // update the moment, but clean up this value
                updateWithNull(null, momentToUpdate.id)
            }
        }
    }

    abstract fun getAllMoments(): List<GrowthMoment>

    abstract fun getMomentsForProfile(profileId: Int): List<GrowthMoment>

    abstract fun findById(id: Long): GrowthRecord?

    abstract fun findByProfileAndDateRange(profileId: Int, dateStart: Long, dateEnd: Long): GrowthRecord?

    abstract fun existsById(id: Long): Boolean

    abstract fun delete(growthRecord: GrowthRecord)

    abstract fun deleteByProfileId(profileId: Int)

    abstract fun countByBabyId(babyId: Int?): Int

    abstract fun countByLatestType(babyId: Int?): Int

    abstract fun countLatestMoments(babyId: Int?): Int

    abstract fun updateMeasurements(weight: Double?, height: Double?, head: Double?, id: Long): Int

    abstract fun updateWeight(weight: Double?, id: Long): Int

    abstract fun updateHeight(height: Double?, id: Long): Int

    abstract fun updateHead(head: Double?, id: Long): Int

    /**
     * Assigned only in insertOrUpdateGrowth's type branches, then passed on within that same call.
     */
    lateinit var otherValuesStatus: (GrowthRecord) -> Boolean
    lateinit var updateHandler: KFunction2<Double?, Long, Int>

    fun insertOrUpdateGrowth(growthMoment: GrowthMoment, profileId: Int): Long {

        val oldId = growthMoment.momentId
        val dayBoundaries = getDayBounds(growthMoment.startdate)
        val dateStart = dayBoundaries.first
        val dateEnd = dayBoundaries.second

        val existingMoment = findByProfileAndDateRange(profileId, dateStart, dateEnd)

        val growthRecord = GrowthRecord(profileId, growthMoment.startdate / 1000, null, null, null)
        // Reusing the id of the day's existing record makes the later update hit that record;
        // otherwise a fresh random positive id is used for the insert.
        growthRecord.id = existingMoment?.id ?: RandomIds.nextPositiveLong()

        // type conditionals determine which value to update, as well as functions for updating the other values
        var value: Double? = null
        if (growthMoment.trackerType == TrackerType.GROWTH_WEIGHT.trackerType) {
            updateHandler = this::updateWeight
            otherValuesStatus = { oldMoment -> oldMoment.height == null && oldMoment.head == null }
            growthRecord.weight = growthMoment.weight
            value = growthMoment.weight
        } else if (growthMoment.trackerType == TrackerType.GROWTH_HEIGHT.trackerType) {
            updateHandler = this::updateHeight
            otherValuesStatus = { oldMoment -> oldMoment.weight == null && oldMoment.head == null }
            growthRecord.height = growthMoment.height
            value = growthMoment.height
        } else if (growthMoment.trackerType == TrackerType.GROWTH_HEAD.trackerType) {
            updateHandler = this::updateHead
            otherValuesStatus = { oldMoment -> oldMoment.weight == null && oldMoment.height == null }
            growthRecord.head = growthMoment.head
            value = growthMoment.head
        }

        // Id of the day's record, or 0 when none exists. Example: moment 42 moved to an empty day
        // gives 0, so record 42 loses this value (or is deleted) and a new record is inserted.
        val oldTs = existingMoment?.id ?: 0L

        this.updateOrDeleteMoment(oldId, oldTs, otherValuesStatus, updateHandler)
        // With no record for the day, the new record is inserted; otherwise only this measurement
        // is written into the existing record, keeping its other values.
        this.saveValue(existingMoment == null, value, existingMoment?.id, updateHandler, growthRecord)
        notifyChanged()
        return -1
    }

    fun syncFromBabyProfile(profileId: Int, babyProfile: BabyProfile) {

        // Birthdate is in seconds, so it is scaled to milliseconds for getDayBounds.
        val dayBoundaries = getDayBounds(babyProfile.birthdate.toLong() * 1000)
        val dateStart = dayBoundaries.first
        val dateEnd = dayBoundaries.second

        val existingMoment = findByProfileAndDateRange(profileId, dateStart, dateEnd)
        // A birth measurement of 0.0 is stored as null, treating it as not entered.
        val newGrowth = GrowthRecord(profileId, babyProfile.birthdate.toLong(),
                if (babyProfile.birthweight == 0.0) null else babyProfile.birthweight,
                if (babyProfile.birthlength == 0.0) null else babyProfile.birthlength,
                if (babyProfile.birthhead == 0.0) null else babyProfile.birthhead
        )

        if (existingMoment == null) {
            newGrowth.id = RandomIds.nextPositiveLong()
            this.insertMoment(newGrowth)
        } else {
            // Overwrites all three values of the existing birth-day record, nulls included.
            this.updateMeasurements(newGrowth.weight, newGrowth.height, newGrowth.head, existingMoment.id)
        }
    }

    abstract fun notifyChanged()

    /**
     * Returns the insert result for a new record, else the update count; a null id falls back to
     * 0.
     */
    fun saveValue(isNew: Boolean, value: Double?, id: Long?, updateWithValue: (Double?, Long) -> Int, obj: GrowthRecord): Long {
        return if (isNew) {
            this.insertMoment(obj)
        } else {
            updateWithValue.invoke(value, id ?: 0L).toLong()
        }
    }

    abstract fun getLatestMoments(profileId: Int): List<GrowthRecord>

    // start and end of the given day, in seconds
    fun getDayBounds(dateInMillis: Long): Pair<Long, Long> {
        val today = DateTime(dateInMillis).withTimeAtStartOfDay()
        val startOfDay = today.millis / 1000
        // The end is inclusive: a day starting at 1,000,000 s spans to 1,086,399 s.
        return Pair(startOfDay, startOfDay + 86400 - 1)
    }

    abstract fun getWeightMoment(profileId: Int, dateStart: Long, dateEnd: Long): GrowthMoment

    abstract fun getHeightMoment(profileId: Int, dateStart: Long, dateEnd: Long): GrowthMoment

    abstract fun getHeadMoment(profileId: Int, dateStart: Long, dateEnd: Long): GrowthMoment
}
