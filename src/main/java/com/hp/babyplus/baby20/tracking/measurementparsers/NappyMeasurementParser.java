/*
 * Turns nappy moments into per-day counts for a stacked bar chart and its summaries, with most
 * shared work handed to ChartSourceDefaults. bucketMomentsByDay keys each moment by the start of
 * its day and passes it through addNappyMoment to addValueDefault, and so to addValue, with a
 * count of 1. addValue finds or creates the DayStats for that day and tracker, and addEntry either
 * bumps an existing counter or inserts a new marker so wet, mixed and soiled stay in that order.
 * computeYAxisRange then takes the tallest bar and has fillRangeFor pick the smallest seven-tick
 * scale that holds it.
 */
package com.hp.babyplus.baby20.tracking.measurementparsers;

import android.content.Context;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.hp.babyapp.R;
import com.hp.babyplus.baby20.tracking.graph.GraphPresenter;
import com.hp.babyplus.baby20.tracking.measurementparsers.MeasurementChartSource.ChartSourceDefaults;
import com.hp.babyplus.baby20.tracking.summary.SummaryTypes;
import com.hp.babyplus.baby20.utils.DateRangeFilter;
import com.hp.babyplus.baby20.utils.MomentListFilter;
import com.hp.babyplus.model.Moment;
import com.hp.babyplus.model.NappyMoment;
import com.hp.babyplus.model.NappyType;
import com.hp.babyplus.model.TrackerType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;
import org.joda.time.DateTime;
import org.joda.time.LocalDateTime;

import unnamed.ChartAxisFormatter;
import unnamed.DateRange;
import unnamed.DayBoundaries;
import unnamed.DayStats;
import unnamed.EntryMarker;
import kotlin.ranges.IntProgression;

public final class NappyMeasurementParser implements MeasurementChartSource {

    /**
     * Used to read the singular and plural nappy strings in formatTotal and the entry labels in
     * addStackedEntry.
     */
    public final Context context;
    /**
     * getColorForEntryType reads the second element of the pair this legend returns as the bar
     * colour.
     */
    public final EntryType.GraphEntryLegend entryLegend;
    /**
     * Each bucket runs from 0 in six equal steps, so every one has exactly seven values and fits
     * the float[7] that computeYAxisRange passes down: bucket6 is 0,1,…,6 and bucket120 is
     * 0,20,…,120.
     */
    public final IntProgression bucket6;
    public final IntProgression bucket12;
    public final IntProgression bucket24;
    public final IntProgression bucket36;
    public final IntProgression bucket48;
    public final IntProgression bucket60;
    public final IntProgression bucket120;

    @Override
    public GraphPresenter.ChartData2 getChartData(java.util.List<Moment> moments, TrackerType trackerType, DateTime dateTime, Integer integer, String measurementSystem, boolean hourView) {
        return ChartSourceDefaults.buildChartData(this, moments, trackerType, dateTime, integer, measurementSystem, hourView);
    }

    public NappyMeasurementParser(Context context, EntryType.GraphEntryLegend entryLegend) {
        // Both arguments are checked for null up front, so a null fails here rather than later
        // when a chart is drawn.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(entryLegend, "entryLegend");
        this.context = context;
        this.entryLegend = entryLegend;
        IntProgression.Companion factory = IntProgression.Companion;
        this.bucket6 = factory.fromClosedRange(0, 6, 1);
        this.bucket12 = factory.fromClosedRange(0, 12, 2);
        this.bucket24 = factory.fromClosedRange(0, 24, 4);
        this.bucket36 = factory.fromClosedRange(0, 36, 6);
        this.bucket48 = factory.fromClosedRange(0, 48, 8);
        this.bucket60 = factory.fromClosedRange(0, 60, 10);
        this.bucket120 = factory.fromClosedRange(0, 120, 20);
    }

    @Override
    public List getLegendItems(TrackerType trackerType) {
        Intrinsics.checkNotNullParameter(trackerType, "trackerType");
        // trackerType is only checked for null; the legend always comes from NAPPY_WET and the
        // injected entryLegend.
        return EntryType.Companion.getLegendEntries(
                EntryType.NAPPY_WET,
                entryLegend
        );
    }

    @Override
    public Number convertValue(Number number, String measurementSystem) {
        return ChartSourceDefaults.normalizeValue(this, number, measurementSystem);
    }

    @Override
    public Number convertMarkerValue(Number number, String measurementSystem) {
        return ChartSourceDefaults.convertActualMarker(this, number, measurementSystem);
    }

    @Override
    public void fillSummaryItems(List moments, ArrayList outItems, SummaryTypes summaryType, Pair fromUnits, Pair toUnits) {
        ChartSourceDefaults.collectSummaryItems(this, moments, outItems, summaryType, fromUnits, toUnits);
    }

    @Override
    public ArrayList buildSummaryList(Context context, List moments, SummaryTypes summaryType, Pair fromUnits, Pair toUnits, DateRangeFilter dateRangeFilter, MomentListFilter momentListFilter) {
        return ChartSourceDefaults.buildFilteredSummaryList(this, context, moments, summaryType, fromUnits, toUnits, dateRangeFilter, momentListFilter);
    }

    @Override
    public DateRange getWeekRange(DateTime dateTime, Integer integer) {
        return ChartSourceDefaults.computeWeekRange(this, dateTime, integer);
    }

    @Override
    public void addMomentItem(Moment moment, Moment otherMoment, ArrayList outItems, TrackerType trackerType, String measurementUnit) {
        ChartSourceDefaults.handleMomentChange(this, moment, otherMoment, outItems, trackerType, measurementUnit);
    }

    @Override
    public void bucketMomentsByDay(java.util.List momentsList, LinkedHashMap bucketByDay) {
        Intrinsics.checkNotNullParameter(momentsList, "momentsList");
        Intrinsics.checkNotNullParameter(bucketByDay, "bucketByDay");
        // Moments are grouped only by the day of their start date; a nappy change is a point in
        // time, so nothing is split across midnight as it is for durations.
        for (Moment moment : (java.util.List<Moment>) momentsList) {
            addNappyMoment(
                    DayBoundaries.startOfDay(new LocalDateTime(moment.getStartdate())),
                    moment,
                    bucketByDay
            );
        }
    }

    @Override
    public Integer getColorForEntryType(EntryType entryType) {
        Intrinsics.checkNotNullParameter(entryType, "entryType");
        Pair legend = entryLegend.getLegend(entryType);
        // Returns null when the legend has no pair for this type, so callers must handle a missing
        // colour.
        return legend == null ? null : (Integer) legend.getSecond();
    }

    public void addNappyMoment(LocalDateTime startDate, Moment moment, LinkedHashMap<LocalDateTime, LinkedHashMap<TrackerType, DayStats>> bucketByDay) {
        Intrinsics.checkNotNullParameter(startDate, "startDate");
        Intrinsics.checkNotNullParameter(moment, "moment");
        Intrinsics.checkNotNullParameter(bucketByDay, "bucketByDay");
        // The cast throws ClassCastException for any moment that is not a NappyMoment, so only
        // nappy lists may reach here; each change always counts as 1.
        NappyMoment nappyMoment = (NappyMoment) moment;
        EntryType entryType = nappyTypeToEntry(nappyMoment.getNappyType());
        ChartSourceDefaults.addValueDefault(
                this,
                startDate,
                TrackerType.NAPPY,
                entryType,
                1,
                bucketByDay,
                null,
                32,
                null
        );
    }

    public final boolean containsType(EntryType entryType, DayStats dayStats) {
        // Reports whether any marker already in the day has this type, by a linear scan over the
        // day's values.
        for (EntryMarker entryMarker : (java.util.List<EntryMarker>) dayStats.getDayValues()) {
            if (entryMarker.getEntryType() == entryType) {
                return true;
            }
        }
        return false;
    }

    public float[] getRangeValues(IntProgression bucket, float[] bucketValues) {
        return ChartSourceDefaults.computeYAxisValues(this, bucket, bucketValues);
    }

    @Override
    public void buildSummaryItems(java.util.List moments, SummaryTypes summaryType, ArrayList outItems, Pair dateRangeMins, Pair totalRangeMins) {
        ChartSourceDefaults.buildSummaryItemsByDay(this, moments, summaryType, outItems, dateRangeMins, totalRangeMins);
    }

    public final EntryType nappyTypeToEntry(String nappyType) {
        // Matching is done on the type string, and a null nappyType throws here; any string other
        // than wet or mixed counts as soiled.
        if (nappyType.equals(NappyType.WET.getType())) {
            return EntryType.NAPPY_WET;
        }
        return nappyType.equals(NappyType.MIXED.getType()) ? EntryType.NAPPY_MIXED : EntryType.NAPPY_SOILED;
    }

    public final void addEntry(EntryMarker entryMarker, DayStats dayStats) {
        // When a marker of the same type already exists it is bumped by 1 and the new marker is
        // dropped, so each type appears at most once per day.
        for (EntryMarker currentEntry : (java.util.List<EntryMarker>) dayStats.getDayValues()) {
            if (currentEntry.getEntryType() == entryMarker.getEntryType()) {
                Number value = currentEntry.getValue();
                // The increment is always 1, whatever value the incoming marker carries; this
                // matches the 1 that addNappyMoment passes, and a null value stays null.
                currentEntry.setValue(value != null ? value.intValue() + 1 : null);
                currentEntry.setMarkerValue(currentEntry.getMarkerValue().intValue() + 1);
                return;
            }
        }
        // Insert positions keep the stack in the order WET, MIXED, then the rest. For example,
        // adding SOILED, then WET, then MIXED gives [SOILED], then [WET, SOILED], then [WET,
        // MIXED, SOILED].
        if (entryMarker.getEntryType() == EntryType.NAPPY_WET) {
            dayStats.getDayValues().add(0, entryMarker);
        } else if (entryMarker.getEntryType() == EntryType.NAPPY_MIXED) {
            if (containsType(EntryType.NAPPY_WET, dayStats)) {
                dayStats.getDayValues().add(1, entryMarker);
            } else {
                dayStats.getDayValues().add(0, entryMarker);
            }
        } else {
            // Soiled, and any type not handled above, goes to the end of the list.
            dayStats.getDayValues().add(entryMarker);
        }
    }

    // Picks the smallest bucket whose range holds the day's maximum value.
    public final float[] fillRangeFor(float maxValuePerDay, float[] out) {
        // A maximum of 9 fails this test because it is above 6, then passes the next one because 7
        // ≤ 9 ≤ 12, so bucket12 is used.
        if (maxValuePerDay <= bucket6.getLast()) {
            return getRangeValues(bucket6, out);
        }
        // Each lower bound is one above the previous bucket's last value, which makes the tested
        // ranges 0–6, 7–12, 13–24, 25–36, 37–48, 49–60 and 61–120.
        float lowerBound = bucket6.getLast() + 1;
        if (maxValuePerDay <= bucket12.getLast() && lowerBound <= maxValuePerDay) {
            return getRangeValues(bucket12, out);
        }
        lowerBound = bucket12.getLast() + 1;
        if (maxValuePerDay <= bucket24.getLast() && lowerBound <= maxValuePerDay) {
            return getRangeValues(bucket24, out);
        }
        lowerBound = bucket24.getLast() + 1;
        if (maxValuePerDay <= bucket36.getLast() && lowerBound <= maxValuePerDay) {
            return getRangeValues(bucket36, out);
        }
        lowerBound = bucket36.getLast() + 1;
        if (maxValuePerDay <= bucket48.getLast() && lowerBound <= maxValuePerDay) {
            return getRangeValues(bucket48, out);
        }
        lowerBound = bucket48.getLast() + 1;
        if (maxValuePerDay <= bucket60.getLast() && lowerBound <= maxValuePerDay) {
            return getRangeValues(bucket60, out);
        }
        lowerBound = bucket60.getLast() + 1;
        if (maxValuePerDay <= bucket120.getLast() && lowerBound <= maxValuePerDay) {
            return getRangeValues(bucket120, out);
        }
        // A maximum above 120 matches no bucket and gets seven zeros.
        return new float[7];
    }

    @Override
    public Pair<float[], Float> computeYAxisRange(ArrayList<BarEntry> barEntries, TrackerType trackerType, String measurementUnit) {
        Intrinsics.checkNotNullParameter(barEntries, "barEntries");
        Intrinsics.checkNotNullParameter(trackerType, "trackerType");
        Intrinsics.checkNotNullParameter(measurementUnit, "measurementUnit");
        // With no entries the maximum stays 0, which selects bucket6.
        float f = 0.0f;
        float[] fArr = new float[7];
        BarEntry barEntry = null;
        Iterator<BarEntry> it = barEntries.iterator();
        if (it.hasNext()) {
            barEntry = it.next();
            if (it.hasNext()) {
                float y = barEntry.getY();
                do {
                    BarEntry barEntry2 = it.next();
                    float y2 = barEntry2.getY();
                    // The strict comparison keeps the first bar when several have the same height.
                    if (Float.compare(y, y2) < 0) {
                        barEntry = barEntry2;
                        y = y2;
                    }
                } while (it.hasNext());
            }
        }
        BarEntry barEntry3 = barEntry;
        if (barEntry3 != null) {
            f = barEntry3.getY();
        }
        // For bars of height 3, 14 and 9 the maximum is 14, which falls in bucket24, and 14 is
        // returned alongside the axis values.
        return new Pair<>(fillRangeFor(f, fArr), f);
    }

    @Override
    public void addSummaryItem(ArrayList bucketedData, LocalDateTime day, Number total, Number units, Pair fromUnits, Pair toUnits) {
        Intrinsics.checkNotNullParameter(bucketedData, "bucketedData");
        Intrinsics.checkNotNullParameter(day, "day");
        Intrinsics.checkNotNullParameter(fromUnits, "fromUnits");
        Intrinsics.checkNotNullParameter(toUnits, "toUnits");
    }

    @Override
    public String formatTotal(float value, String measurementUnit) {
        Intrinsics.checkNotNullParameter(measurementUnit, "measurementUnit");
        // The value is cut down to an int before formatting, so 2.7 reads as two nappies; only
        // exactly 1 takes the singular string, and 0 takes the plural.
        int i = (int) value;
        return i == 1 ? i + " " + context.getString(R.string.nappy)
                : i + " " + context.getString(R.string.nappies);
    }

    @Override
    public IAxisValueFormatter createAxisFormatter(java.util.List moments) {
        return ChartSourceDefaults.createAxisFormatter(this, moments);
    }

    @Override
    public ChartAxisFormatter getYAxisFormatter() {
        return new WholeNumberAxisFormatter();
    }

    @Override
    public void notifyBucketChanged(TrackerType trackerType, DayStats dayStats) {
        ChartSourceDefaults.sortBucketEntries(this, trackerType, dayStats);
    }

    @Override
    public void addStackedEntry(ArrayList markers, EntryMarker entry, String measurementUnit) {
        Intrinsics.checkNotNullParameter(markers, "markers");
        Intrinsics.checkNotNullParameter(entry, "entry");
        Intrinsics.checkNotNullParameter(measurementUnit, "measurementUnit");
        // An entry type with an empty label adds no marker text.
        String title = EntryType.Companion.getLabel(entry.getEntryType(), context);
        if (title.length() != 0) {
            Number value = entry.getValue();
            // A null value throws here, so stacked entries must carry a count.
            Intrinsics.checkNotNull(value);
            // Each marker line is the whole-number count, a space, and the type's label.
            markers.add(value.intValue() + " " + title);
        }
    }

    @Override
    public void addValue(LocalDateTime startDate, TrackerType trackerType, EntryType entryType, Number currentValue, LinkedHashMap<LocalDateTime, LinkedHashMap<TrackerType, DayStats>> bucketByDay, Number markerValue) {
        Intrinsics.checkNotNullParameter(startDate, "startDate");
        Intrinsics.checkNotNullParameter(trackerType, "trackerType");
        Intrinsics.checkNotNullParameter(entryType, "entryType");
        Intrinsics.checkNotNullParameter(currentValue, "currentValue");
        Intrinsics.checkNotNullParameter(bucketByDay, "bucketByDay");
        Intrinsics.checkNotNullParameter(markerValue, "markerValue");
        // Finds or creates the per-tracker map for this day, then the DayStats for this tracker,
        // so the first moment of a day sets up both levels.
        LinkedHashMap<TrackerType, DayStats> trackerBuckets = bucketByDay.get(startDate);
        if (trackerBuckets == null) {
            trackerBuckets = new LinkedHashMap<>();
        }
        DayStats dayStats = trackerBuckets.get(trackerType);
        if (dayStats == null) {
            // A new day starts with an empty LinkedList of markers and a total of 0.
            dayStats = new DayStats(new LinkedList(), Float.valueOf(0.0f), null, 4, null);
            trackerBuckets.put(trackerType, dayStats);
        }
        // The marker and the day total are updated together, so the total always equals the sum of
        // the values that were added.
        addEntry(new EntryMarker(entryType, currentValue, markerValue), dayStats);
        dayStats.setDayTotal(Float.valueOf(dayStats.getDayTotal().floatValue() + currentValue.floatValue()));
        // This put is needed because a freshly created per-tracker map is not yet in bucketByDay;
        // for an existing day it just stores the same map again.
        bucketByDay.put(startDate, trackerBuckets);
    }
}
