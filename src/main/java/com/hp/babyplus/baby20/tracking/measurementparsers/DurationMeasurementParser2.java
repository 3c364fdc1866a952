/*
 * Turns timed moments into per-day totals for a weekly bar chart and its summary list.
 * bucketMomentsByDay keys each moment by the local midnight of its start day. A moment is added
 * whole through addMomentToBucket or, when it runs past the next midnight, cut into per-day parts
 * in splitMomentAcrossDays; both paths feed ChartSourceDefaults.addValueDefault. getWeeklyValues
 * reads seven day totals back out of those buckets, and computeYAxisRange picks one of six fixed
 * axis scales from the highest bar. Many of the other interface methods delegate to
 * ChartSourceDefaults with this instance as the source.
 */
package com.hp.babyplus.baby20.tracking.measurementparsers;

import android.content.Context;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.hp.babyapp.R;
import com.hp.babyplus.baby20.dao.BaseListItem;
import com.hp.babyplus.baby20.dao.IListItem;
import com.hp.babyplus.baby20.tracking.graph.GraphPresenter;
import com.hp.babyplus.baby20.tracking.summary.SummaryTypes;
import com.hp.babyplus.baby20.utils.DateRangeFilter;
import com.hp.babyplus.baby20.utils.MomentListFilter;
import com.hp.babyplus.model.CryingMoment;
import com.hp.babyplus.model.ExpressingMoment;
import com.hp.babyplus.model.Moment;
import com.hp.babyplus.model.MyWeightMoment;
import com.hp.babyplus.model.NursingFeedMoment;
import com.hp.babyplus.model.SleepMoment;
import com.hp.babyplus.model.TrackerType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;

import org.joda.time.DateTime;
import org.joda.time.LocalDateTime;

import kotlin.collections.ArraysKt;
import unnamed.ChartAxisFormatter;
import unnamed.DayBoundaries;
import unnamed.DaySummaryItem;
import unnamed.DayStats;
import unnamed.EntryMarker;
import unnamed.HoursMinutesFormatter;
import unnamed.TimeFormatter;
import unnamed.TimeFormattingKt;
import kotlin.ranges.IntProgression;
import unnamed.DateRange;

public class DurationMeasurementParser2 implements MeasurementChartSource {

    public final Context context;

    public final EntryType.GraphEntryLegend entryLegend;

    public final HoursMinutesFormatter durationYAxisValueFormatter;

    /**
     * Each scale runs from 0 to its end in six equal steps, giving seven ticks to match the
     * seven-slot scaleValues array in computeYAxisRange. For example, scaleUpTo240 is 0, 40, 80,
     * 120, 160, 200, 240.
     */
    public final IntProgression scaleUpTo60;
    public final IntProgression scaleUpTo120;
    public final IntProgression scaleUpTo240;
    public final IntProgression scaleUpTo360;
    public final IntProgression scaleUpTo720;
    public final IntProgression scaleUpTo1440;

    public DurationMeasurementParser2(Context context, EntryType.GraphEntryLegend entryLegend, HoursMinutesFormatter durationYAxisValueFormatter) {
        this.context = context;
        this.entryLegend = entryLegend;
        this.durationYAxisValueFormatter = durationYAxisValueFormatter;

        IntProgression.Companion companion = IntProgression.Companion;

        scaleUpTo60 = companion.fromClosedRange(0, 60, 10);
        scaleUpTo120 = companion.fromClosedRange(0, 120, 20);
        scaleUpTo240 = companion.fromClosedRange(0, 240, 40);
        scaleUpTo360 = companion.fromClosedRange(0, 360, 60);
        scaleUpTo720 = companion.fromClosedRange(0, 720, 120);
        scaleUpTo1440 = companion.fromClosedRange(0, 1440, 240);
    }

    @Override
    public Pair<float[], Float> computeYAxisRange(ArrayList barEntries, TrackerType trackerType, String measurementUnit) {
        // One slot per tick of whichever scale is chosen below.
        final float[] scaleValues = new float[7];
        // Entry with the highest y value, the first one on ties
        Iterator entriesIter = barEntries.iterator();
        BarEntry maxValue = null;
        if (entriesIter.hasNext()) {
            maxValue = (BarEntry) entriesIter.next();
            float highestY = maxValue.getY();
            while (entriesIter.hasNext()) {
                BarEntry barEntry = (BarEntry) entriesIter.next();
                float entryY = barEntry.getY();
                // The strict comparison keeps the earlier entry when two have the same y.
                if (Float.compare(highestY, entryY) < 0) {
                    maxValue = barEntry;
                    highestY = entryY;
                }
            }
        }
        // With no entries the maximum is 0, which selects the smallest scale below.
        float maxY = (maxValue != null) ? maxValue.getY() : 0;

        // A zero maximum is handed to the formatter as 60 rather than 0.
        durationYAxisValueFormatter.setMinutes(maxY == 0 ? 60F : maxY);
        // The scale is picked by the band the maximum falls in. For example, maxY 90 fails the
        // first test, passes 61 <= 90 <= 120 and uses scaleUpTo120. Anything from 721 upward, even
        // beyond 1440, uses scaleUpTo1440.
        if (maxY <= scaleUpTo60.getLast()) {
            fillScaleValues(scaleUpTo60, scaleValues);
        } else if (scaleUpTo60.getLast() + 1 <= maxY && maxY <= scaleUpTo120.getLast()) {
            fillScaleValues(scaleUpTo120, scaleValues);
        } else if (scaleUpTo120.getLast() + 1 <= maxY && maxY <= scaleUpTo240.getLast()) {
            fillScaleValues(scaleUpTo240, scaleValues);
        } else if (scaleUpTo240.getLast() + 1 <= maxY && maxY <= scaleUpTo360.getLast()) {
            fillScaleValues(scaleUpTo360, scaleValues);
        } else if (scaleUpTo360.getLast() + 1 <= maxY && maxY <= scaleUpTo720.getLast()) {
            fillScaleValues(scaleUpTo720, scaleValues);
        } else if (scaleUpTo720.getLast() + 1 <= maxY) {
            fillScaleValues(scaleUpTo1440, scaleValues);
        }

        // The array returned by fillScaleValues is not kept. The pair carries scaleValues itself
        // together with the raw maximum, not the scale end.
        Pair<float[], Float> DurationChartViewModelPair = new Pair(scaleValues, maxY);
        return DurationChartViewModelPair;
    }

    @Override
    public String formatTotal(float total, String measurementUnit) {
        String averageStr = context.getString(R.string.average_value);

        int totalInt = (int) total;
        // The total is truncated to int and then divided by the seven days with integer division,
        // so 100.9 gives 100 and then 14, dropping fractions at both steps.
        int weeklyAverage = totalInt / 7;
        String averageTime = TimeFormatter.formatMinutes(weeklyAverage, context, true);

        // average_value serves as a format string taking one argument, the formatted average.
        String timeAverage = String.format(averageStr, averageTime);

        return timeAverage;
    }

    @Override
    public Number convertMarkerValue(Number actualMarkerValue, String measurementUnit) {
        // Marker values come back unchanged whatever the unit.
        return actualMarkerValue;
    }

    @Override
    public void fillSummaryItems(List momentsList, ArrayList summaryListItems, SummaryTypes summaryTypes, Pair fromUnits, Pair toUnits) {
        ChartSourceDefaults.collectSummaryItems(this, momentsList, summaryListItems, summaryTypes, fromUnits, toUnits);
    }

    @Override
    public ArrayList buildSummaryList(Context context, List momentsList, SummaryTypes summaryTypes, Pair fromUnits, Pair toUnits, DateRangeFilter dateRangeFilter, MomentListFilter momentListFilter) {
        return ChartSourceDefaults.buildFilteredSummaryList(this, context, momentsList, summaryTypes, fromUnits, toUnits, dateRangeFilter, momentListFilter);
    }

    @Override
    public void addSummaryItem(ArrayList summaryListItems, LocalDateTime time, Number total, Number item1, Pair fromUnits, Pair toUnits) {
        // Both values are read as milliseconds through longValue, so fractions are truncated; a
        // null stays null for formatDurationMillis.
        String totalString = TimeFormattingKt.formatDurationMillis(total != null ? total.longValue() : null);
        String subTotalString = TimeFormattingKt.formatDurationMillis(item1 != null ? item1.longValue() : null);

        BaseListItem divederItem = new BaseListItem(IListItem.Type.LIST_DIVIDER, null, 0, null, false, null, 0);
        summaryListItems.add(divederItem);

        // The date label uses the start of the local date in the default time zone, so any time of
        // day in time is dropped.
        DaySummaryItem daySummaryItem = new DaySummaryItem(TimeFormattingKt.formatRelativeDate(time.toLocalDate().toDateTimeAtStartOfDay().getMillis(), context, false, "d MMMM yyyy, HH:mm"), totalString, subTotalString);
        summaryListItems.add(daySummaryItem);
    }

    @Override
    public DateRange getWeekRange(DateTime selectedDateTime, Integer weekOffset) {
        return ChartSourceDefaults.computeWeekRange(this, selectedDateTime, weekOffset);
    }

    @Override
    public void addMomentItem(Moment currentMoment, Moment item1, ArrayList summaryListItems,
                              TrackerType trackerType, String measurementUnit) {
        ChartSourceDefaults.handleMomentChange(this, currentMoment, item1, summaryListItems, trackerType, measurementUnit);
    }

    @Override
    public List getLegendItems(TrackerType trackerType) {
        return ChartSourceDefaults.getEmptyLegendItems(this, trackerType);
    }

    @Override
    public Number convertValue(Number moment, String measurementUnit) {
        // A null value yields 0 as a Float; otherwise the result is a Long.
        Number itemDuration = 0f;

        if (moment != null) {
            // Milliseconds become whole minutes through integer division: 5,400,000 gives 90, and
            // 119,999 gives 1, dropping the remainder.
            itemDuration = (moment.longValue() / 1000) / 60;
        }
        return itemDuration;
    }

    @Override
    public void bucketMomentsByDay(List momentsList, LinkedHashMap bucketByDay) {
        Iterator momentsIter = momentsList.iterator();
        while (momentsIter.hasNext()) {
            Moment moment = (Moment) momentsIter.next();
            LocalDateTime startDate = getStartOfDay(moment);

            // The start of the next day is the boundary the end is tested against.
            LocalDateTime midnight = getNextDay(startDate);

            Long enddate = moment.getEnddate();
            // A moment with no end date is treated as ending at its start, so it never counts as
            // crossing midnight.
            LocalDateTime momentEndDate = new LocalDateTime(enddate != null ? enddate : moment.getStartdate());
            boolean multipleDays = momentEndDate.isAfter(midnight); // moment stretches over two days
            if (multipleDays) {
                splitMomentAcrossDays(startDate, midnight, bucketByDay, moment);
            }
            // Exactly one branch runs per moment. A moment ending exactly at midnight is not split
            // and goes whole to its start day.
            if (momentEndDate.isBefore(midnight) || momentEndDate.equals(midnight)) {
                addMomentToBucket(startDate, moment, bucketByDay);
            }

        }
    }

    @Override
    public Integer getColorForEntryType(EntryType entryType) {
        Pair legendPair = entryLegend.getLegend(entryType);
        // Returns the second element of the legend pair, or null when the legend has no pair for
        // the entry type.
        return legendPair != null ? (Integer) legendPair.getSecond() : null;
    }

    public final Context getContext() {
        return context;
    }

    public final EntryType.GraphEntryLegend getEntryLegend() {
        return entryLegend;
    }


    public LocalDateTime getNextDay(LocalDateTime startPoint) {
        // LocalDateTime carries no time zone, so this is the same clock time on the next calendar
        // day.
        return startPoint.plusDays(1);
    }


    public LocalDateTime getStartOfDay(Moment moment) {
        LocalDateTime startDate = DayBoundaries.startOfDay(new LocalDateTime(moment.getStartdate()));
        return startDate;
    }

    public void addMomentToBucket(LocalDateTime startDate, Moment moment, LinkedHashMap bucketByDay) {
        Number momentDuration;
        // Crying, nursing feed, expressing and sleep moments contribute their duration, and a
        // weight moment contributes its weight. Any other moment adds 0.0.
        if (moment instanceof CryingMoment ||
                moment instanceof NursingFeedMoment ||
                moment instanceof ExpressingMoment ||
                moment instanceof SleepMoment) {
            momentDuration = moment.getDuration();
        } else if (moment instanceof MyWeightMoment) {
            momentDuration = ((MyWeightMoment) moment).getWeight();
        } else {
            momentDuration = 0.0;
        }

        Integer mTrackerType = moment.getTrackerType();
        TrackerType trackerType = TrackerType.Companion.getType(mTrackerType);
        EntryType entryType = EntryType.Companion.getEntryTypeForTracker(mTrackerType);
        ChartSourceDefaults.addValueDefault(this, startDate, trackerType, entryType, momentDuration, bucketByDay, null, 32, null);
    }

    /**
     * Divides a moment between its days at each midnight. For example, 23:00 to 01:30 puts
     * 5,400,000 ms in the next day's bucket and 3,600,000 ms in the start day's bucket; a day
     * wholly inside the moment gets 86,400,000 ms.
     */
    public void splitMomentAcrossDays(LocalDateTime startDate, LocalDateTime midnight, LinkedHashMap bucketByDay, Moment moment) {
        // bucketMomentsByDay calls this only when the end lies after midnight, which needs a
        // non-null end date, so unboxing getEnddate has a value on that path.
        long itemStartMillis = moment.getStartdate();
        long itemEndMillis = moment.getEnddate();

        //Item overlaps days
        TrackerType trackerType = TrackerType.Companion.getType(moment.getTrackerType());
        EntryType.Companion companion = EntryType.Companion;
        // Each part after a midnight goes to the bucket keyed by that midnight, up to the next
        // midnight or the end. The days are added latest first, as the start day comes last.
        LocalDateTime day = midnight;
        // Moves day forward until the next midnight is at or after the end. An end exactly at a
        // midnight therefore stops on the day before it, and no empty part is added for the
        // following day.
        while (itemEndMillis > getNextDay(day).toDateTime().getMillis()) {
            day = getNextDay(day);
        }
        // Adds the part of the moment inside each day while walking back to midnight. For 22:00 on
        // day D to 03:00 on D+2, this adds 10,800,000 ms to D+2 and then 86,400,000 ms to D+1.
        for (; !day.isBefore(midnight); day = day.minusDays(1)) {
            // Millis come from toDateTime in the default time zone, so a fully covered day with a
            // clock change contributes its real length rather than 86,400,000 ms.
            long durationOfDay = Math.min(itemEndMillis, getNextDay(day).toDateTime().getMillis()) - day.toDateTime().getMillis();
            ChartSourceDefaults.addValueDefault(this, day, trackerType, companion.getEntryTypeForTracker(moment.getTrackerType()), durationOfDay, bucketByDay, null, 32, null);
        }

        // The start day gets the span from the start up to midnight, which is 7,200,000 ms in the
        // 22:00 example.
        long durationToday = midnight.toDateTime().getMillis() - itemStartMillis;
        ChartSourceDefaults.addValueDefault(this, startDate, trackerType, companion.getEntryTypeForTracker(moment.getTrackerType()), durationToday, bucketByDay, null, 32, null);
    }

    public float[] fillScaleValues(IntProgression valueRange, float[] scaleValues) {
        return ChartSourceDefaults.computeYAxisValues(this, valueRange, scaleValues);
    }

    public final float[] getWeeklyValues(List momentList, DateTime endDateTimeOfWeek, TrackerType trackerType) {
        // Index 0 is the oldest day. All seven stay 0 when the list is empty, because bucketing is
        // then skipped.
        float[] dayValues = new float[]{0, 0, 0, 0, 0, 0, 0};
        if (!momentList.isEmpty()) {
            LinkedHashMap daysMap = new LinkedHashMap();
            bucketMomentsByDay(momentList, daysMap);
            for (int i = 0; i < 7; i++) {
                // i counts days back from the week's end day, and that day's total lands at index
                // 6 - i, so the end day fills the last slot.
                DateTime dateTime = endDateTimeOfWeek.minusDays(i).withTimeAtStartOfDay();
                // The lookup needs the bucket key to equal this local midnight. A day with no
                // bucket, or with no stats for trackerType, gives 0.
                LinkedHashMap daysValues = (LinkedHashMap) daysMap.get(dateTime.toLocalDateTime());
                Number dayTotal = null;
                if (daysValues != null) {
                    DayStats dayData = (DayStats) daysValues.get(trackerType);
                    dayTotal = dayData != null ? dayData.getDayTotal() : null;
                }
                dayValues[ArraysKt.getLastIndex(dayValues) - i] = dayTotal != null ? dayTotal.floatValue() : 0F;
            }
        }
        return dayValues;
    }

    @Override
    public void buildSummaryItems(List momentsList, SummaryTypes summaryTypes, ArrayList summaryListItems, Pair fromUnits, Pair toUnits) {
        ChartSourceDefaults.buildSummaryItemsByDay(this, momentsList, summaryTypes, summaryListItems, fromUnits, toUnits);
    }

    @Override
    public IAxisValueFormatter createAxisFormatter(List values) {
        return ChartSourceDefaults.createAxisFormatter(this, values);
    }

    @Override
    public ChartAxisFormatter getYAxisFormatter() {
        return durationYAxisValueFormatter;
    }

    @Override
    public void notifyBucketChanged(TrackerType trackerType, DayStats dayStats) {
        ChartSourceDefaults.sortBucketEntries(this, trackerType, dayStats);
    }

    @Override
    public void addStackedEntry(ArrayList stackLabels, EntryMarker entry, String measurementUnit) {
        // Each label is the value shown as a duration, a space, and the entry type's label. A null
        // value goes to formatDurationMillis as null.
        stackLabels.add(TimeFormattingKt.formatDurationMillis(entry.getValue() != null ? entry.getValue().longValue() : null) + " " + EntryType.Companion.getLabel(entry.getEntryType(), context));
    }

    @Override
    public void addValue(LocalDateTime timestamp, TrackerType trackerType, EntryType entryType, Number value, LinkedHashMap bucketByDay, Number total) {
        ChartSourceDefaults.addBucketValue(this, timestamp, trackerType, entryType, value, bucketByDay, total);
    }

    @Override
    public GraphPresenter.ChartData2 getChartData(List momentList, TrackerType trackerType, DateTime endDateTimeOfWeek, Integer weekOffset, String measurementUnit, boolean showToday) {
        return ChartSourceDefaults.buildChartData(this, momentList, trackerType, endDateTimeOfWeek, weekOffset, measurementUnit, showToday);
    }
}
