/*
 * Groups moments into dated list items, one per day, week or month bucket, for either a history
 * list or a summary list. createListItems repeatedly takes the first remaining moment and derives
 * the bucket holding its start date, counted from the baby's birthdate. It then gathers every
 * remaining moment that starts in that bucket and hands them to the ItemCreator, draining a
 * working copy until it is empty. In summary mode, moments that run past their start day are first
 * split into per-day pieces and the copy is re-sorted newest first. Summary lists need
 * createSummaryItems, which sets the summaryHelperData that the summary branch reads.
 */
package com.hp.babyplus.baby20.utils

import com.hp.babyplus.baby20.dao.IListItem
import androidx.databinding.ObservableField
import android.content.Context

import com.hp.babyplus.baby20.tracking.summary.SummaryTypes
import com.hp.babyplus.model.CryingMoment
import com.hp.babyplus.model.Moment
import com.hp.babyplus.model.NursingFeedMoment
import com.hp.babyplus.model.SleepMoment
import com.hp.babyplus.model.TrackerType

import org.joda.time.DateTime
import org.joda.time.LocalDateTime
import org.joda.time.Minutes

import unnamed.DatabaseManager
import unnamed.HistoryListItem
import unnamed.LocalDateRange
import unnamed.endOfDay
import unnamed.inclusiveDaysBetween
import unnamed.inclusiveMonthsBetween
import unnamed.inclusiveWeeksBetween

/**
 * listType is fixed per instance and picks history pairing or summary aggregation in every call.
 */
class MomentListFilter(val databaseManager: DatabaseManager, val listType: ListType) {

    enum class ListType {
        HISTORY, SUMMARY
    }

    /**
     * Set only by createSummaryItems, so a SUMMARY filter that calls createListItems first throws
     * UninitializedPropertyAccessException when the summary branch reads it.
     */
    lateinit var summaryHelperData: SummaryHelperData

    fun createSummaryItems(context: Context, summaryHelperData: SummaryHelperData, itemCreator: ItemCreator, moments: List<Moment>, rangeType: DateRangeFilter, trackerType: TrackerType, uniqueItemNameToNoteIds: String?): ArrayList<HistoryListItem> {
        this.summaryHelperData = summaryHelperData
        return createListItems(context, itemCreator, moments, rangeType, trackerType, uniqueItemNameToNoteIds)
    }

    fun createListItems(context: Context, itemCreator: ItemCreator, moments: List<Moment>, rangeType: DateRangeFilter, trackerType: TrackerType, uniqueItemNameToNoteIds: String?): ArrayList<HistoryListItem> {
        val listItems = ArrayList<HistoryListItem>()
        // The caller's list is not resized, but in summary mode splitAcrossDays changes the end
        // date and duration of the shared moment objects.
        val momentListCopy = ArrayList(moments)

        val baby = databaseManager.currentBaby
        // The birthdate is read as epoch milliseconds; week and month buckets are counted from
        // this point.
        val pregnancyDate = DateTime(baby.birthdate.toLong())

        if (listType == ListType.SUMMARY) {
            // split all moments that finish on the next day ( -1 min) to have them
            // starting and finishing in the same day
            val tmpListOfMoments = ArrayList(momentListCopy)
            momentListCopy.clear()
            tmpListOfMoments.forEach { moment ->
                if (DateTime(moment.enddate).isAfter(DateTime(moment.startdate).endOfDay())) {
                    splitAcrossDays(moment, momentListCopy)
                }
                momentListCopy.add(moment)
            }

            if (momentListCopy.size > 1) {
                // Splitting appends later-day pieces out of order, so the copy is re-sorted newest
                // first before buckets are taken from its head.
                momentListCopy.sortWith(StartDateDescComparator)
            }
        }

        // Each pass removes the moments it grouped, and removes firstMoment when no item was
        // produced.
        while (momentListCopy.isNotEmpty()) {
            val firstMoment = momentListCopy[0]

            var dateRange: LocalDateRange
            var numberOfWeek: Int

            when (rangeType) {
                DateRangeFilter.DAY -> {
                    val startDateTime = DateTime(firstMoment.startdate)
                    // Here numberOfWeek holds a day index; under WEEK it holds a week index and
                    // under MONTH a month index.
                    numberOfWeek = inclusiveDaysBetween(pregnancyDate, startDateTime)

                    val toDateTime = startDateTime.endOfDay()
                    val fromDateTime = toDateTime.withTimeAtStartOfDay()

                    dateRange = LocalDateRange(fromDateTime.toLocalDateTime(), clampToNow(toDateTime).toLocalDateTime())
                }
                DateRangeFilter.WEEK -> {
                    val startDateTime = DateTime(firstMoment.startdate)
                    numberOfWeek = inclusiveWeeksBetween(pregnancyDate, startDateTime)

                    // With an index of 3 the bucket ends at the end of the day 21 days after the
                    // birthdate and starts at midnight 14 days after it.
                    val toDateTime = pregnancyDate.plusWeeks(numberOfWeek).endOfDay()
                    val fromDateTime = toDateTime.minusWeeks(1).withTimeAtStartOfDay()

                    dateRange = LocalDateRange(fromDateTime.toLocalDateTime(), clampToNow(toDateTime).toLocalDateTime())
                }
                DateRangeFilter.MONTH -> {
                    val startDateTime = DateTime(firstMoment.startdate)
                    numberOfWeek = inclusiveMonthsBetween(pregnancyDate, startDateTime)

                    val toDateTime = pregnancyDate.plusMonths(numberOfWeek).endOfDay()
                    val fromDateTime = toDateTime.minusMonths(1).withTimeAtStartOfDay()

                    dateRange = LocalDateRange(fromDateTime.toLocalDateTime(), clampToNow(toDateTime).toLocalDateTime())
                }
                else -> return ArrayList()
            }

            // Only the start date is tested, so a moment that ends in a later bucket still belongs
            // to this one.
            val momentList = filterByRange(momentListCopy, dateRange)
            val itemList = ArrayList<IListItem>()
            when (listType) {
                // processMomentPairs removes each grouped moment from the working copy as it goes.
                ListType.HISTORY -> processMomentPairs(momentList, momentListCopy, itemCreator, itemList, trackerType, uniqueItemNameToNoteIds)
                ListType.SUMMARY -> {
                    itemCreator.fillSummaryItems(momentList, itemList, summaryHelperData.summaryTypes, summaryHelperData.fromUnits, summaryHelperData.toUnits)
                    // The summary creator does not touch the working copy, so the bucket's moments
                    // are removed here.
                    momentListCopy.removeAll(momentList)
                }
            }

            if (itemList.isNotEmpty()) {
                listItems.add(HistoryListItem(context, dateRange, rangeType, numberOfWeek, ObservableField(false), itemList, trackerType, listType))
            } else {
                // Without this removal a bucket that yields no items would be chosen again
                // forever.
                momentListCopy.remove(firstMoment)
            }
        }

        return listItems
    }

    /**
     * A range ending after today's end of day is replaced by today's end of day plus one day;
     * earlier ends pass unchanged.
     */
    private fun clampToNow(dateTime: DateTime): DateTime {
        val now = DateTime().endOfDay()
        return if (dateTime.isAfter(now)) now.plusDays(1) else dateTime
    }

    /**
     * Keeps the working copy's order, so a bucket lists its moments in the order they appear in
     * the copy.
     */
    private fun filterByRange(list: ArrayList<Moment>, range: LocalDateRange): List<Moment> {
        val momentList = ArrayList<Moment>()
        list.forEach { moment ->
            if (range.contains(LocalDateTime(moment.startdate))) {
                momentList.add(moment)
            }
        }
        return momentList
    }

    /**
     * Each moment is passed with the one after it in the bucket as the prevMoment argument. For
     * the last, the partner is element 1 of the working copy, read after the earlier bucket
     * moments were removed. When only one moment remains, it is paired with itself.
     */
    private fun processMomentPairs(list: List<Moment>, momentListCopy: ArrayList<Moment>, itemCreator: ItemCreator, result: ArrayList<IListItem>, trackerType: TrackerType, uniqueItemNameToNoteIds: String?) {
        list.forEachIndexed { i, currentMoment ->
            val nextMoment = if (i == list.lastIndex) {
                if (momentListCopy.size == 1) currentMoment else momentListCopy[1]
            } else {
                list[i + 1]
            }

            itemCreator.addMomentItem(currentMoment, nextMoment, result, trackerType, uniqueItemNameToNoteIds)
            momentListCopy.remove(currentMoment)
        }
    }

    /**
     * Splits a moment that ends on a later day: the moment is cut at the end of its start day
     * and copies covering each later day, each from that day's midnight, are added to the list
     */
    private fun splitAcrossDays(moment: Moment, listOfMoments: ArrayList<Moment>) {
        // Only sleep, crying and nursing moments can be copied; any other type is kept whole.
        if (moment !is SleepMoment && moment !is CryingMoment && moment !is NursingFeedMoment) return
        // Each piece's id is its source's id plus one, so a moment spanning three days yields ids
        // n, n+1 and n+2.
        val newId = moment.momentId.plus(1)

        // Midnight that starts the day after the start day; it is where the first copy begins.
        val startOfDay = DateTime(moment.startdate).plusDays(1).withTimeAtStartOfDay()
        val endDate = moment.enddate
        val startAcross = startOfDay.millis
        // Whole minutes from midnight after the start day, in milliseconds. An end of 01:15 gives 75
        // minutes, 4,500,000 ms.
        val endAcross = Minutes.minutesBetween(startOfDay, DateTime(moment.enddate)).toStandardDuration().millis

        // The original is cut at the end of its start day, so it no longer crosses midnight.
        moment.enddate = DateTime(moment.startdate).endOfDay().millis
        // One minute is added to the cut end before counting whole minutes, so the last partial
        // minute before midnight is counted.
        moment.duration = Minutes.minutesBetween(DateTime(moment.startdate), DateTime(moment.enddate).plus(Minutes.ONE)).toStandardDuration().millis

        // Only sleep, crying and nursing moments get a copy. Other types returned earlier and
        // were kept whole.
        val newMoment = when (moment) {
            is SleepMoment -> moment.copy(newId, startAcross, duration = endAcross)
            is CryingMoment -> moment.copy(newId, startAcross, duration = endAcross)
            is NursingFeedMoment -> {
                // For nursing moments the left side duration is cut the same way as the total
                // duration.
                moment.leftDuration = Minutes.minutesBetween(DateTime(moment.startdate), DateTime(moment.enddate).plus(Minutes.ONE)).toStandardDuration().millis

                moment.copy(newId, startAcross, duration = endAcross, leftDuration = endAcross)
            }
            else -> moment
        }

        if (DateTime(endDate).isAfter(startOfDay.endOfDay())) {
            newMoment.enddate = endDate
            // If the remaining span still crosses midnight, the copy gets the original end and is
            // split again. Each recursion cuts one more day and rewrites the copy's duration.
            splitAcrossDays(newMoment, listOfMoments)
        }
        // Recursion appends later pieces before earlier ones; the sort in createListItems restores
        // the order.
        listOfMoments.add(newMoment)
    }

    /**
     * Callbacks that turn grouped moments into list items; history lists call addMomentItem and
     * summary lists call fillSummaryItems.
     */
    interface ItemCreator {

        // Empty defaults; implementations override the ones they need
        fun addMomentItem(moment: Moment, prevMoment: Moment, momentList: ArrayList<IListItem>, trackerType: TrackerType, uniqueItemNameToNoteIds: String?) {
        }

        fun fillSummaryItems(momentsList: List<Moment>, summaryListItems: ArrayList<IListItem>, summaryTypes: SummaryTypes, fromUnits: Pair<*, *>, toUnits: Pair<*, *>) {
        }
    }

    /**
     * Carries the summary types and unit pairs passed unchanged to fillSummaryItems for every
     * bucket.
     */
    class SummaryHelperData(var summaryTypes: SummaryTypes, var fromUnits: Pair<*, *>, var toUnits: Pair<*, *>)
}
