/*
 * Turns duration moments into a week-long candle chart: each day is an x slot, and each bar spans
 * the minutes of that day that a recorded period covers. getChartData drives the work. It takes
 * y-axis values from the parent and buckets moments by day. It then walks the days of getWeekRange
 * and places one candle per day stat, using getMomentsForDay, isInRange, daysFromStart and
 * findMomentForRange. Finally splitCandles cuts the candles into hour-aligned pieces, and the
 * summed minutes give a per-day average string.
 */
package com.hp.babyplus.baby20.tracking.measurementparsers

import android.content.Context
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.data.Entry
import com.hp.babyapp.R
import com.hp.babyplus.baby20.tracking.graph.GraphPresenter
import com.hp.babyplus.model.Moment
import com.hp.babyplus.model.TrackerType
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.LocalDateTime
import unnamed.ChartAxisFormatter
import unnamed.DateRange
import unnamed.DateTimeHelper
import unnamed.DayBoundaries
import unnamed.DayStats
import unnamed.HoursMinutesFormatter
import unnamed.TimeFormatter
import unnamed.combine
import unnamed.formatDayAndDate
import unnamed.formatTime
import java.util.ArrayList
import java.util.LinkedHashMap

class DurationMeasurementParser(context: Context,
                                entryColorsMap: EntryType.GraphEntryLegend,
                                durationYAxisValueFormatter: HoursMinutesFormatter
) :
        DurationMeasurementParser2(context, entryColorsMap, durationYAxisValueFormatter) {

    /**
     * Minute marks 0, 240, ... 1440, one every four hours across a day.
     */
    val timeSlots = IntProgression.fromClosedRange(0, 24 * 60, 4 * 60)



    /**
     * The arguments are not used; the scale is filled from timeSlots, and the maximum is always
     * 1440 minutes, one full day.
     */
    override fun computeYAxisRange(barEntries: ArrayList<*>, trackerType: TrackerType, measurementUnit: String): Pair<FloatArray, Float> {

        val mHours = FloatArray(24)
        fillScaleValues(timeSlots, mHours)

        return Pair(mHours, (24 * 60).toFloat())
    }

    override fun getWeekRange(currentDayOfWeek: DateTime, integer: Int?): DateRange {
        val startOfWeek = currentDayOfWeek.withTimeAtStartOfDay().toLocalDateTime()
        val currentDayOfWeek = DateTime().dayOfWeek
        // Compares against today's weekday from DateTime(), not against the parameter. Joda
        // weekdays run from 1 to 7, so the +6 keeps the sum at 0 or above; Wednesday (3) against
        // Monday (1) gives (3 - 1 + 6) % 7 = 1, and equal weekdays give 6.
        val daysToSubtract = (startOfWeek.dayOfWeek - currentDayOfWeek + 6) % 7 //+6 to make sure the + is always positive

        // The week is anchored on the given date's weekday and shifted by whole weeks; a null
        // offset means no shift.
        val startOfWeek2 = (DayBoundaries.startOfDay(LocalDateTime(startOfWeek)).minusDays(daysToSubtract)).plusWeeks(integer?: 0)
        var range = DateRange(startOfWeek2, startOfWeek2.plusDays(7))
        // Below a count of 8 the end moves to start + 8 days, above 8 to start + 6 days; otherwise
        // it stays at start + 7.
        if (range.count() < 7+1) {
            range = DateRange(startOfWeek2, startOfWeek2.plusDays(7+1))
        } else if (range.count() > 7+1) {
            range = DateRange(startOfWeek2, startOfWeek2.plusDays(7-1))
        }
        return range
    }

    override fun getNextDay(dateTime: LocalDateTime): LocalDateTime {
        return DayBoundaries.startOfDay(super.getNextDay(dateTime))
    }

    override fun getStartOfDay(moment: Moment): LocalDateTime {
        return LocalDateTime(moment.startdate)
    }

    /**
     * Cuts each candle into pieces that never cross a full-hour minute mark; every entry must be a
     * CandleEntry or the cast throws. Open 90 and close 200 give 90-120, 120-180 and 180-200.
     */
    fun splitCandles(barEntries: ArrayList<out Entry>): ArrayList<CandleEntry> {
        val calcBarEntries = ArrayList<CandleEntry>()
        // divide the bar chart to multiple hours
        barEntries.forEach {
            val hours = it as CandleEntry
            var x = hours.open

            do {
                // For x = 90: 60 - 30 + 90 = 120; an x already on the hour, such as 120, jumps a
                // full hour to 180.
                val r = 60+(-x.rem(60))+x //next full hour
                if (r < hours.close) { //hour chunk is fully included
                    calcBarEntries.add(CandleEntry(hours.x, x, x, x, r-0, hours.data))
                    x = r+0
                } else {
                    calcBarEntries.add(CandleEntry(hours.x, x, x, x, hours.close, hours.data))
                    break
                }
            } while(x < hours.close)
        }
        return calcBarEntries
    }

    override fun getYAxisFormatter(): ChartAxisFormatter {
        return object : ChartAxisFormatter {
            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                val minute = value.toInt()
                val hours = minute / 60
                // Only multiples of 360 minutes get a label; toInt truncates, so 359.9 becomes 359
                // and stays blank.
                if (minute % (60*6) != 0) {
                    return ""
                }
                // 1440 (hour 24) wraps to the midnight label; 720 becomes hour 12.
                if (hours > 0 && hours%24 == 0) {
                    return DateTime().withTimeAtStartOfDay().formatTime(context, true).toString()
                } else {
                    return DateTimeHelper.atHour(DateTime().withTimeAtStartOfDay(), hours%24).formatTime(context, true).toString()
                }
            }

        }
    }

    /**
     * Returns the stat map of every bucket whose key falls on dateTime's calendar date, in key
     * order, even maps with no entry for momentType.
     */
    fun getMomentsForDay(calcMomentsByDay: LinkedHashMap<LocalDateTime, LinkedHashMap<TrackerType, DayStats?>>, dateTime: LocalDateTime, momentType: TrackerType): List<LinkedHashMap<TrackerType, DayStats?>> {
        val stat = ArrayList<LinkedHashMap<TrackerType, DayStats?>>()
        calcMomentsByDay.keys.forEach { day ->
            if (day.toLocalDate() == dateTime.toLocalDate()) {
                calcMomentsByDay[day]?.let {
                    it[momentType]?.let { parsedMoment ->
                        val date = day.toLocalDate().toDateTimeAtStartOfDay().combine(day.hourOfDay).plusMinutes(day.minuteOfHour).plusSeconds(day.secondOfMinute).plusMillis(day.millisOfSecond)
                        parsedMoment.date = date
                    }
                    stat.add(it)
                }
            }
        }
        return stat
    }

    /**
     * The first moment whose start equals start's millis, or whose non-null end equals end's
     * millis, wins; null when none match.
     */
    fun findMomentForRange(start: DateTime,  end: DateTime, momentTypes: List<Moment>): Moment? {
        val moments = ArrayList<Moment>()

        momentTypes.forEach {
            val startdate = start.millis
            val enddat = end.millis
            if (it.startdate.equals(startdate) || it.enddate != null && it.enddate == enddat) {
                moments.add(it)
            }
        }
        if (moments.isNotEmpty()) {
            return moments.first()
        } else {
            return null
        }
    }

    /**
     * Whole calendar days from the range start: a Monday start and a Wednesday moment give 2.
     */
    fun daysFromStart(momentStartTime: DateTime, range: DateRange): Float {
        return Days.daysBetween(range.start.toLocalDate(), momentStartTime.toLocalDate()).days.toFloat()
    }

    fun isInRange(momentStartTime: DateTime, range: DateRange): Boolean {
        // Inclusive on both ends, from range.start up to the start of range.end's day.
        return (momentStartTime.toLocalDateTime().isEqual(range.start) || momentStartTime.toLocalDateTime().isAfter(range.start)) && (momentStartTime.toLocalDateTime().isEqual(DayBoundaries.startOfDay(range.end)) || momentStartTime.toLocalDateTime().isBefore(DayBoundaries.startOfDay(range.end)))
    }


    override fun getChartData(momentsList: List<*>, trackerType: TrackerType, babyBirthDate: DateTime, weekNumber: Int?, measurementUnit: String, shouldReset: Boolean): GraphPresenter.ChartData2 {
        val ret = super.getChartData(momentsList, trackerType, babyBirthDate, weekNumber, measurementUnit, shouldReset)
        val calcMomentsByDay = LinkedHashMap<LocalDateTime, LinkedHashMap<TrackerType, DayStats?>>()
        bucketMomentsByDay(momentsList, calcMomentsByDay)
        val xAxisValues = ArrayList<String>()
        var barEntries = ArrayList<CandleEntry>()
        val range = getWeekRange(babyBirthDate, weekNumber?: 0)
        var startDate = range.start
        var count: Double = 0.0
        while (range.contains(startDate)) {
            xAxisValues.add(startDate.formatDayAndDate())
            // The day starting at range.end gets an x label but no bars.
            if (!DayBoundaries.startOfDay(startDate).equals(DayBoundaries.startOfDay(range.end))) {
                val stat = getMomentsForDay(calcMomentsByDay, startDate, trackerType)
                stat.forEach {
                    val entry: DayStats? = it[trackerType]
                    entry?.let {
                        // dayTotal is in milliseconds, so 5,400,000 ms becomes 90 minutes.
                        val entries = it.dayTotal.toFloat() / 60000

                        it.date?.let {
                            if (isInRange(it, range)) {
                                val minuteStart = it.minuteOfDay().get().toFloat()
                                // The +0.5 centres the bar in its day slot, so the third day lands
                                // at 2.5.
                                val dayIndex: Float = 0 + daysFromStart(it, range) + 0.5f

                                val date = it.plusMillis(entry.dayTotal.toInt())
                                val moment = findMomentForRange(it, date, momentsList as List<Moment>)
                                val momentEnd = minuteStart + (entries)
                                // A stat starting at 22:30 and lasting 90 minutes becomes a candle
                                // from 1350 to 1440 at that day's x.
                                barEntries.add(CandleEntry(dayIndex, minuteStart, momentEnd, minuteStart, momentEnd, moment))
                                count += entries
                            }
                        }
                    }
                }
            }
            startDate = startDate.plusDays(1)
        }

        if (barEntries.isEmpty()) {
            // With no bars, one zero candle at x = -10, left of the first slot at 0.5, keeps the
            // data set non-empty.
            barEntries.add(CandleEntry(-10f, 0f, 0f, 0f, 0f))
        } else {
            barEntries = splitCandles(barEntries)
        }
        val avgString = context.getString(R.string.average_value)
        // The week's total minutes are divided by 7 with integer division, so 635 gives 90,
        // however many days held data.
        val averageString = avgString.format(TimeFormatter.formatDuration(count.toInt()/7, context, true))

        return  GraphPresenter.AverageChartData(barEntries, xAxisValues, ret.getYAxisValues(), averageString)
    }

}
