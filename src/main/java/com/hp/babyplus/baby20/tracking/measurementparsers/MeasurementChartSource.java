/*
 * Defines the chart and summary contract that measurement parsers implement, with shared default
 * logic in the nested static helper class, where each helper takes the implementing instance as
 * `_this` and calls back through its abstract members. Moments are first grouped into a two-level
 * map keyed by start-of-day and then tracker type, where each cell is a DayStats holding
 * EntryMarkers and a running day total. From that map the helpers build either one summary row per
 * day or a week of stacked BarEntry bars with colours, labels, y-axis values and a formatted
 * total. addBucketValue is the shared body for filling one cell; it calls notifyBucketChanged
 * before the total is updated, and sortBucketEntries can reorder markers at that point.
 * addValueDefault and getChartDataDefault fill omitted arguments from a bit mask before
 * dispatching to the real method.
 */
package com.hp.babyplus.baby20.tracking.measurementparsers;

import android.content.Context;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.hp.babyplus.baby20.tracking.graph.GraphPresenter;
import com.hp.babyplus.baby20.tracking.summary.SummaryTypes;
import com.hp.babyplus.baby20.utils.DateRangeFilter;
import com.hp.babyplus.baby20.utils.MomentListFilter;
import com.hp.babyplus.model.Moment;
import com.hp.babyplus.model.TrackerType;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joda.time.DateTime;
import org.joda.time.LocalDateTime;

import unnamed.DateTimeUtils;
import unnamed.DayStats;
import unnamed.EntryMarker;
import unnamed.TimeFormattingKt;
import unnamed.UnitDefaults;
import kotlin.ranges.IntProgression;
import unnamed.DateRange;
import unnamed.DayBoundaries;
import unnamed.WeekRange;

/**
 * Implementations also act as the MomentListFilter item creator, which is why
 * buildFilteredSummaryList hands `_this` to the filter.
 */
public interface MeasurementChartSource extends ChartDataProvider, MomentListFilter.ItemCreator {
    
    // abstract members needed by implementations
    Number convertValue(Number rawValue, String measurementUnit);
    /**
     * Applied by buildChartData to each marker's marker value before those values are summed per
     * entry type into subtotals.
     */
    Number convertMarkerValue(Number value, String measurement);
    String formatTotal(float total, String measurementUnit);
    Integer getColorForEntryType(EntryType entryType);
    /**
     * buildChartData reads only the first element of the returned pair and casts it to float[], so
     * implementations must put the y-axis values there.
     */
    Pair computeYAxisRange(ArrayList<BarEntry> entries, TrackerType trackerType, String measurementUnit);
    List getLegendItems(TrackerType trackerType);
    /**
     * Called once per entry type with a marker whose value and marker value are both that type's
     * summed, already converted marker values for the day.
     */
    void addStackedEntry(ArrayList stackEntries, EntryMarker marker, String measurementUnit);
    void addValue(LocalDateTime startDate, TrackerType trackerType, EntryType entryType, Number currentValue,
                  LinkedHashMap<LocalDateTime, LinkedHashMap<TrackerType, DayStats>> bucketByDay,
                  Number markerValue);
    ArrayList buildSummaryList(Context context,
                               List<Moment> momentsList, SummaryTypes summaryTypes,
                               Pair<String, String> fromUnits,
                               Pair<String, String> toUnits,
                               DateRangeFilter dateRangeFilter,
                               MomentListFilter momentListFilter);

    void addSummaryItem(ArrayList summaryListItems, LocalDateTime startOfDay, Number value1, Number value2,
                        Pair<String, String> fromUnits, Pair<String, String> toUnits);

    DateRange getWeekRange(DateTime babyBirthDate, Integer weekOffset);
    GraphPresenter.ChartData2 getChartData(List<Moment> momentsList, TrackerType trackerType,
                                           DateTime babyBirthDate, Integer weekOffset, String measurementUnit, boolean usePerFeedGraph);

    /**
     * Called by addBucketValue after the new marker is appended but before it is added to the day
     * total, so the stats seen here still hold the previous total.
     */
    void notifyBucketChanged(TrackerType trackerType, DayStats bucketInfo);
    void buildSummaryItems(List<Moment> momentsList, SummaryTypes summaryTypes, ArrayList summaryListItems,
                           Pair<String, String> fromUnits, Pair<String, String> toUnits);

    // default implementations
    @SuppressWarnings("all")
    abstract class ChartSourceDefaults {

        /**
         * The item creator's shared addMomentItem, whose default body adds nothing: the chart
         * parsers list no moment rows of their own.
         */
        public static void handleMomentChange(MeasurementChartSource _this,
                                              @NotNull Moment moment,
                                              @NotNull Moment prevMoment,
                                              @NotNull ArrayList momentList,
                                              @NotNull TrackerType trackerType,
                                              String measurementUnit) {
        }

        /**
         * Only forwards to buildSummaryItems; note that the list and the summary types swap
         * positions between the two parameter lists.
         */
        public static void collectSummaryItems(MeasurementChartSource _this, @NotNull List<Moment> momentsList, @NotNull ArrayList summaryListItems, @NotNull SummaryTypes summaryTypes, @NotNull Pair<String, String> fromUnits, @NotNull Pair<String, String> toUnits) {
            _this.buildSummaryItems(momentsList, summaryTypes, summaryListItems, fromUnits, toUnits);
        }

        /**
         * Produces one summary row per day in the order bucketMomentsByDay first inserted that
         * day, since LinkedHashMap keeps insertion order. A day is skipped only when neither
         * tracker type has stats; otherwise a missing side is passed as null. For example, a day
         * holding only tracker type 1 with a total of 120 yields addSummaryItem(list, day, 120,
         * null, fromUnits, toUnits).
         */
        public static void buildSummaryItemsByDay(MeasurementChartSource _this, @NotNull List<Moment> momentsList, @NotNull SummaryTypes summaryTypes, @NotNull ArrayList summaryListItems, @NotNull Pair<String, String> fromUnits, @NotNull Pair<String, String> toUnits) {
            LinkedHashMap<LocalDateTime, LinkedHashMap<TrackerType, DayStats>> bucketByDay = new LinkedHashMap<>();
            _this.bucketMomentsByDay(momentsList, bucketByDay);

            // process the buckets
            Iterator summaryItr = bucketByDay.entrySet().iterator();
            while (summaryItr.hasNext()) {
                // The iterator is raw, so each entry must be cast back to the nested map type.
                Map.Entry<LocalDateTime, LinkedHashMap<TrackerType, DayStats>> bucketEntry = (Map.Entry<LocalDateTime, LinkedHashMap<TrackerType, DayStats>>)summaryItr.next();
                // retrieve the tracker types and then get the comparison types

                DayStats value1TrackerInfo = bucketEntry.getValue().get(summaryTypes.getTrackerType1());
                DayStats value2TrackerInfo = bucketEntry.getValue().get(summaryTypes.getTrackerType2());
                // Days where both tracker types are absent add no row at all, not a row of nulls.
                if ((value1TrackerInfo != null) ||
                        (value2TrackerInfo != null)) {
                    LocalDateTime startOfDay = bucketEntry.getKey();
                    Number value1 = null;
                    Number value2 = null;
                    if (value1TrackerInfo != null) {
                        value1 = value1TrackerInfo.getDayTotal();
                    }
                    if (value2TrackerInfo != null) {
                        value2 = value2TrackerInfo.getDayTotal();
                    }
                    _this.addSummaryItem(summaryListItems, startOfDay, value1, value2, fromUnits, toUnits);
                }
            }
        }

        /**
         * Creates the per-day map and the per-tracker DayStats on first use, appends a marker and
         * then adds the value to the day total. For example, adding 60 and then 30 for the same
         * day and tracker leaves two markers and a total of 90. The marker keeps both the value
         * that is totalled and a separate marker value, which only shows up later in chart
         * subtotals.
         */
        public static void addBucketValue(
                @NotNull MeasurementChartSource _this,
                @NotNull LocalDateTime key,
                @NotNull TrackerType trackerType,
                @NotNull EntryType entryType,
                @NotNull Number currentValue,
                @NotNull LinkedHashMap<LocalDateTime,LinkedHashMap<TrackerType, DayStats>> bucketByDay,
                @NotNull Number markerValue
        ) {
            LinkedHashMap<TrackerType, DayStats> firstItemTypes = bucketByDay.get(key);
            if (firstItemTypes == null) {
                firstItemTypes = new LinkedHashMap<>();
            }

            // extract the bucket info by tracker type
            DayStats bucketInfo = firstItemTypes.get(trackerType);
            if (bucketInfo == null) {
                // A fresh cell starts with an empty marker list and a zero total, so the additions
                // below can run without null checks.
                bucketInfo = new DayStats(new LinkedList<>(), 0f, null, 4, null);
                firstItemTypes.put(trackerType, bucketInfo);
            }
            // add in the new value
            bucketInfo.getDayValues().add(new EntryMarker(entryType, currentValue, markerValue));
            // notify implementing classes
            _this.notifyBucketChanged(trackerType, bucketInfo);
            // The total is kept as a float, so integer inputs are widened and very large or
            // fractional values are subject to float rounding.
            bucketInfo.setDayTotal(bucketInfo.getDayTotal().floatValue() + currentValue.floatValue());

            // Needed when the inner map was created above; for an existing key, LinkedHashMap
            // keeps the day's original position, so day order stays the order in which days were
            // first seen.
            bucketByDay.put(key, firstItemTypes);
        }

        // bit 0x20 of the mask means markerValue was omitted and defaults to currentValue
        public static void addValueDefault(
                @NotNull MeasurementChartSource _this,
                @NotNull LocalDateTime key,
                @NotNull TrackerType trackerType,
                @NotNull EntryType entryType,
                @NotNull Number currentValue,
                @NotNull LinkedHashMap<LocalDateTime,LinkedHashMap<TrackerType, DayStats>> bucketByDay,
                Number markerValue,
                int mask,
                Object marker
        ) {
            // A non-null trailing marker means a super call with defaults, which this dispatch
            // cannot serve, so it fails fast instead of silently forwarding.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addValue");
            }
            // For example, mask 0x20 with currentValue 45 forwards 45 as the marker value,
            // ignoring whatever markerValue holds.
            _this.addValue(key, trackerType, entryType, currentValue, bucketByDay, (mask & 0x20) != 0 ? currentValue : markerValue);
        }

        // moves the markers of each entry type of the tracker behind the others, one type after another
        public static void sortBucketEntries(MeasurementChartSource _this, @NotNull TrackerType trackerType, @Nullable DayStats bucketInfo) {
            // Each pass is a stable sort on whether a marker has the current type, with false
            // ordered before true, so that type moves to the end and the relative order is
            // otherwise kept. With types [A, B] and markers [B, X, A, B], pass A gives [B, X, B,
            // A] and pass B gives [X, A, B, B]. The result is markers of unlisted types first,
            // then each listed type in list order. Trackers with no listed types leave the list
            // untouched.
            Iterable<EntryType> entryTypes = getEntryTypesForTracker(_this, trackerType);
            Iterator<EntryType> entryTypeIterator = entryTypes.iterator();

            while(entryTypeIterator.hasNext()) {
                EntryType entryType = entryTypeIterator.next();
                if (bucketInfo != null) {
                    List<EntryMarker> sortedEntries = bucketInfo.getDayValues();
                    // A null list or one with zero or one marker is already in its final order, so
                    // sorting is skipped.
                    if (sortedEntries != null && !(sortedEntries.size() <= 1)) {
                        CollectionsKt.sortWith(sortedEntries, new Comparator<EntryMarker>() {
                            @Override
                            public final int compare(EntryMarker a, EntryMarker b) {
                                return ComparisonsKt.compareValues(a.getEntryType() == entryType, b.getEntryType() == entryType);
                            }
                        });
                    }
                }
            }
        }

        /**
         * Maps a missing value to the integer 0 and returns any other value unchanged; the unit
         * plays no part.
         */
        public static Number normalizeValue(@SuppressWarnings("unused") MeasurementChartSource _this, @Nullable Number v, @NotNull  String measurementUnit) {
            return v == null ?  0 : v;
        }

        /**
         * Writes each progression value into the slot given by value divided by step. For example,
         * 0..40 step 10 fills slots 0 to 4 with 0, 10, 20, 30 and 40. The array must therefore be
         * long enough for last / step. An empty progression returns the array unchanged.
         */
        public static float[] computeYAxisValues(@SuppressWarnings("unused") MeasurementChartSource _this,
                @NotNull IntProgression maxYValueRange,
                @NotNull float[] yAxisValues) {
            int i = maxYValueRange.getFirst();
            int last = maxYValueRange.getLast();
            int maxYValueIncrement = maxYValueRange.getStep();
            if (maxYValueIncrement > 0 && i <= last || maxYValueIncrement < 0 && last <= i) {
                while(true) {
                    yAxisValues[i / maxYValueRange.getStep()] = i;
                    if (i == last) {
                        return yAxisValues;
                    }

                    i += maxYValueIncrement;
                }
            }
            return yAxisValues;
        }

        // Build out the chart data for each day of the week range
        public static GraphPresenter.ChartData2 buildChartData(MeasurementChartSource _this,
                                                               @NotNull List<Moment> momentsList,
                                                               @NotNull TrackerType trackerType,
                                                               @NotNull DateTime babyBirthDate,
                                                               @Nullable Integer weekOffset,
                                                               @NotNull  String measurementUnit,
                                                               boolean includeSubTotals) {
            // Accumulates raw, unconverted marker values over every day in the week range;
            // conversion happens once after the loop.
            float total;
            LinkedHashMap bucketByDay = new LinkedHashMap();
            _this.bucketMomentsByDay(momentsList, bucketByDay);

            // The dates come from getWeekRange and are expected to be LocalDateTime values; each
            // date's position becomes the bar's x value and the index of its label.
            Iterable rawDateList = _this.getWeekRange(babyBirthDate, weekOffset);
            ArrayList dateList = new ArrayList();
            ArrayList weekViewEntries = new ArrayList();
            LinkedList entryColors = new LinkedList();
            // kept across days: a day whose bucket lacks this tracker reuses the last values
            float[] stackValues = null;
            total=0.0f;

            int index=0;
            for(Object dateItem : rawDateList) {
                int nextIndex = index + 1;
                // Guards against the index wrapping negative after Integer.MAX_VALUE increments,
                // mirroring Kotlin's indexed iteration.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                LocalDateTime sd = (LocalDateTime)dateItem;
                // Buckets are keyed by start of day, so the date is normalised before the lookup.
                LocalDateTime startOfDay=DayBoundaries.startOfDay(sd);
                LinkedHashMap firstItemTypes = (LinkedHashMap)bucketByDay.get(startOfDay);
                ArrayList stackedEntries = new ArrayList();
                if (firstItemTypes != null) {
                    // load up the various values
                    DayStats bucketInfo = (DayStats)firstItemTypes.get(trackerType);
                    if (bucketInfo != null) {
                        // One stack segment per marker, in the marker list's current order, so any
                        // sorting done in notifyBucketChanged decides the stacking order.
                        stackValues = new float[bucketInfo.getDayValues().size()];
                        HashMap rawStackEntries = new HashMap();
                        Iterator markerIterator = bucketInfo.getDayValues().iterator();
                        int stackIndex = 0;

                        while(markerIterator.hasNext()) {
                            Object item = markerIterator.next();
                            int nextStackIndex = stackIndex + 1;
                            if (stackIndex < 0) {
                                CollectionsKt.throwIndexOverflow();
                            }
                            EntryMarker marker = (EntryMarker) item;
                            float xValue = _this.convertValue(marker.getValue(), measurementUnit).floatValue();
                            Number xMarkerValue = _this.convertMarkerValue(marker.getMarkerValue(), measurementUnit);
                            stackValues[stackIndex] = xValue;
                            // rawStackEntries sums converted marker values per entry type. For
                            // example, two left-side markers with marker values 40 and 20 produce
                            // a single left entry of 60.
                            Number priorValue = (Number) rawStackEntries.get(marker.getEntryType());
                            Number rawValue = marker.getValue();
                            total = total + (rawValue != null ? rawValue.floatValue() : 0f);

                            if(priorValue == null) {
                                rawStackEntries.put(marker.getEntryType(), xMarkerValue);
                            } else {
                                float newMarkerValue = priorValue.floatValue() + xMarkerValue.floatValue();
                                rawStackEntries.put(marker.getEntryType(), Float.valueOf(newMarkerValue));
                            }
                            Integer entryTypeColor = _this.getColorForEntryType(marker.getEntryType());
                            // Falls back to the UNKNOWN colour when an entry type has none.
                            // Colours go into one flat list for the whole week, one per stack
                            // segment in bar order.
                            int color = entryTypeColor != null ? (int)entryTypeColor : (int) _this.getColorForEntryType(EntryType.UNKNOWN);
                            entryColors.add(Integer.valueOf(color));
                            stackIndex = nextStackIndex;
                        }

                        // add the subtotals per entry type
                        if (includeSubTotals) {
                            // rawStackEntries is a HashMap, so the order in which entry-type
                            // subtotals are added is not defined.
                            Iterator stackEntryIterator = rawStackEntries.entrySet().iterator();
                            int itemIndex = 0;
                            while (stackEntryIterator.hasNext()) {
                                Object item = stackEntryIterator.next();
                                int nextItemIndex = itemIndex + 1;
                                if (itemIndex < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                }
                                Map.Entry stackEntry = (Map.Entry) item;
                                EntryType entryType = (EntryType) stackEntry.getKey();
                                Number stackValue = (Number) stackEntry.getValue();
                                _this.addStackedEntry(stackedEntries, new EntryMarker(entryType, stackValue, (Number) stackEntry.getValue()), measurementUnit);
                                itemIndex = nextItemIndex;
                            }
                        }
                    }
                    // If the day's bucket exists but lacks this tracker, no colour is added and
                    // stackValues is the array from an earlier day, or null if no earlier day had
                    // one.
                    BarEntry barEntry = new BarEntry((float)index, stackValues, stackedEntries);
                    weekViewEntries.add(barEntry);
                } else {
                    // A day with no bucket at all gets a single zero segment and one UNKNOWN
                    // colour, which keeps colour and segment counts matched for that day.
                    entryColors.add(_this.getColorForEntryType(EntryType.UNKNOWN));
                    float[] emptyValues = new float[]{0.0f};
                    weekViewEntries.add(new BarEntry((float)index, emptyValues, stackedEntries));
                }

                // Labels are added for every date, including empty ones, so dateList stays aligned
                // with the bar indices.
                dateList.add(TimeFormattingKt.formatDayAndDate(sd));
                index = nextIndex;
            }
            Pair yRangePair = _this.computeYAxisRange(weekViewEntries, trackerType, measurementUnit);
            float[] yAxisValues = (float[]) yRangePair.getFirst();
            // For example, raw markers of 60 and 30 during the week give a total of 90, which is
            // converted once as convertValue(90, unit) and then formatted.
            float totalVal = _this.convertValue(total, measurementUnit).floatValue();
            // The y-axis data pairs the shared default value from UnitDefaults with the computed
            // axis values; the rest of computeYAxisRange's result is not used.
            Pair yAxisData = new Pair(UnitDefaults.getDefaultValue(), yAxisValues);
            String formattedTotal = _this.formatTotal(totalVal, measurementUnit);
            List legendItems = _this.getLegendItems(trackerType);
            return new GraphPresenter.WeekChartData(weekViewEntries, dateList, yAxisData, formattedTotal, entryColors, legendItems);

        }

        // bit 0x10 of the mask defaults measurementUnit to "", bit 0x20 defaults usePerFeedGraph to false
        public static GraphPresenter.ChartData2 getChartDataDefault(MeasurementChartSource _this,
                                                                    @NotNull List<Moment> momentsList,
                                                                    @NotNull TrackerType trackerType,
                                                                    @NotNull DateTime babyBirthDate,
                                                                    @Nullable Integer weekOffset,
                                                                    String measurementUnit,
                                                                    boolean usePerFeedGraph,
                                                                    int mask,
                                                                    Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getChartData");
            }

            if ((mask & 16) != 0) {
                measurementUnit = "";
            }

            if ((mask & 32) != 0) {
                usePerFeedGraph = false;
            }

            // After the mask is applied, for example mask 48 forwards an empty unit and
            // usePerFeedGraph false, whatever values were passed.
            return _this.getChartData(momentsList, trackerType, babyBirthDate, weekOffset, measurementUnit, usePerFeedGraph);
        }
        /**
         * The start is the nearest date 1 to 7 days before the argument's day that falls on the
         * same weekday as the system clock's current date. For example, with the argument on a
         * Friday (5) and today a Wednesday (3), 5 - 3 = 2 and the start is the Wednesday two days
         * earlier. With both on the same weekday the difference 0 becomes 7, a full week back. The
         * start is then shifted by weekOffset weeks, with null meaning 0, and the range ends 6
         * days later.
         */
        public static DateRange computeWeekRange(@SuppressWarnings("unused") MeasurementChartSource _this,
                                                 @NotNull DateTime currentDayOfWeek,
                                                 @Nullable Integer weekOffset) {
            LocalDateTime today = currentDayOfWeek.withTimeAtStartOfDay().toLocalDateTime();
            // load up the current day of the week

            int currentDay=new DateTime().getDayOfWeek();
            int sundayStart=today.getDayOfWeek() - currentDay;
            if (sundayStart < 1) {
                sundayStart += 7;
            }
            LocalDateTime startDate = new LocalDateTime(today).minusDays(sundayStart);
            startDate=DayBoundaries.startOfDay(startDate);
            LocalDateTime weekStart = startDate.plusWeeks(weekOffset != null ? weekOffset.intValue() : 0);
            LocalDateTime weekEnd = weekStart.plusDays(6);
            return new WeekRange(weekStart, weekEnd);
        }

        /**
         * Trackers other than the four named here map to an empty list, which makes
         * sortBucketEntries a no-op for them.
         */
        public static List<EntryType> getEntryTypesForTracker(@SuppressWarnings("unused") MeasurementChartSource _this, @NotNull TrackerType trackerType) {
            List<EntryType> entryTypes;
            switch (trackerType) {
                case NURSING_FEED:
                case EXPRESSING:
                    entryTypes = EntryType.Companion.getSideTypes();
                    break;
                case BOTTLE_FEED:
                    entryTypes = EntryType.Companion.getBottleTypes();
                    break;

                case SOLID_FEED:
                    entryTypes = EntryType.Companion.getSolidTypes();
                    break;
                default:
                    entryTypes = CollectionsKt.emptyList();
            }

            return entryTypes;
        }

        // default empty implementation
        public static List getEmptyLegendItems(@SuppressWarnings("unused") MeasurementChartSource _this, @NotNull TrackerType trackerType) {
            return CollectionsKt.emptyList();
        }

        /**
         * Marker values are converted with the same rule as bar values for the given unit.
         */
        public static Number convertActualMarker(@SuppressWarnings("unused") MeasurementChartSource _this, @NotNull Number actualMarkerValue, @NotNull String measurementUnit) {
            return _this.convertValue(actualMarkerValue, measurementUnit);
        }

        /**
         * Without a date filter, summary rows come straight from buildSummaryItems into a new
         * list. With any other filter, the list returned by MomentListFilter.createSummaryItems
         * replaces it; that call receives `_this` as the item creator, along with a fixed tracker
         * type and an empty string.
         */
        public static ArrayList buildFilteredSummaryList(MeasurementChartSource _this,
                                                         @NotNull Context context, @NotNull List<Moment> momentsList,
                                                         @NotNull SummaryTypes summaryTypes, @NotNull Pair<String, String> fromUnits,
                                                         @NotNull Pair<String, String> toUnits, @NotNull DateRangeFilter dateRangeFilter,
                                                         @NotNull MomentListFilter momentListFilter) {
            ArrayList summaryListItems = new ArrayList();
            // if date range is provided then create the filtered summary items
            switch(dateRangeFilter) {
                case NO_FILTER:
                    // build out the summary list items based on the tracker
                    _this.buildSummaryItems(momentsList, summaryTypes, summaryListItems, fromUnits, toUnits);
                    break;
                default:
                    summaryListItems = momentListFilter.createSummaryItems(context, new MomentListFilter.SummaryHelperData(summaryTypes, fromUnits, toUnits), _this, momentsList, dateRangeFilter, TrackerType.GROWTH_HEIGHT,"");
                    break;
            }
            return summaryListItems;
        }

        /**
         * Adds no behaviour of its own and forwards to the parent interface's default formatter
         * for the given labels.
         */
        public static IAxisValueFormatter createAxisFormatter(MeasurementChartSource _this, @NotNull List<String> values) {
            return ChartDataProvider.ChartDataProviderDefaults.createAxisFormatter(_this, values);
        }
    }
}
