/*
 * Groups feeding moments into per-day buckets and turns each day's bucket into summary list rows.
 * bucketMomentsByDay hands nursing feed moments to a separate NursingMeasurementParser and files
 * every other moment under the local midnight of its start date through the inherited
 * bucketMoment. buildSummaryItems runs that bucketing on a fresh map. Then, for each day, it reads
 * up to three tracker totals and passes them to addAmountItem, which appends a divider and one
 * FeedingSummaryItem. nursingFeedParser must be assigned before any nursing feed moment is
 * bucketed.
 */
package com.hp.babyplus.baby20.tracking.measurementparsers;

import android.content.Context;

import com.hp.babyplus.baby20.dao.BaseListItem;
import com.hp.babyplus.baby20.dao.IListItem;
import com.hp.babyplus.baby20.tracking.summary.SummaryTypes;
import com.hp.babyplus.baby20.utils.UnitConverter;
import com.hp.babyplus.model.Moment;
import com.hp.babyplus.model.NursingFeedMoment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;
import org.joda.time.LocalDateTime;

import kotlin.collections.CollectionsKt;
import unnamed.DayBoundaries;
import unnamed.DayStats;
import unnamed.FeedingSummaryItem;
import unnamed.MlAxisFormatter;
import unnamed.NumberFormatter;
import unnamed.TimeFormattingKt;

public class AmountMeasurementParser extends EntryFeedMeasurementParser {

    // Buckets the nursing feed moments
    public NursingMeasurementParser nursingFeedParser;

    /**
     * Everything goes to the superclass and nursingFeedParser stays null. It has to be assigned
     * from outside before a NursingFeedMoment is bucketed, or getNursingFeedParser throws.
     */
    public AmountMeasurementParser(Context context, EntryType.GraphEntryLegend entryLegend, MlAxisFormatter amountYAxisValueFormatter, UnitConverter unitConverter) {
        super(context, entryLegend, amountYAxisValueFormatter, unitConverter);

    }

    @Override
    public void bucketMomentsByDay(List momentsList, LinkedHashMap bucketByDay) {
        Iterator momentsIter = momentsList.iterator();
        while (momentsIter.hasNext()) {
            Moment moment = (Moment) momentsIter.next();

            if (moment instanceof NursingFeedMoment) {
                // The moment goes in as a one-element list, so the nursing parser writes into the
                // same bucketByDay map as the other moments.
                getNursingFeedParser().bucketMomentsByDay(CollectionsKt.listOf(moment), bucketByDay);
            } else {
                // The bucket key comes only from the start date, taken to the start of its day;
                // the end date is not read here.
                LocalDateTime midnight = DayBoundaries.startOfDay(new LocalDateTime(moment.getStartdate()));
                bucketMoment(midnight, moment, bucketByDay);
            }
        }
    }

    @Override
    public void buildSummaryItems(List momentsList, SummaryTypes summaryTypes, ArrayList summaryListItems, Pair fromUnits, Pair toUnits) {

        // A new map per call keeps totals from earlier calls out of this summary, and
        // LinkedHashMap keeps the days in the order they were first inserted.
        LinkedHashMap bucketByDay = new LinkedHashMap();
        bucketMomentsByDay(momentsList, bucketByDay);

        for (Map.Entry<LocalDateTime, LinkedHashMap> linkedHashMap : (Set<Map.Entry<LocalDateTime, LinkedHashMap>>) bucketByDay.entrySet()) {
            DayStats dayStats1 = (DayStats) linkedHashMap.getValue().get(summaryTypes.getTrackerType1());
            DayStats dayStats2 = (DayStats) linkedHashMap.getValue().get(summaryTypes.getTrackerType2());
            DayStats dayStats3 = (DayStats) linkedHashMap.getValue().get(summaryTypes.getTrackerType3());

            // A day is skipped only when none of the three tracker types has stats for it; any
            // missing ones are passed on as null.
            if (dayStats1 != null || dayStats2 != null || dayStats3 != null) {
                LocalDateTime time = linkedHashMap.getKey();
                Number total = null;
                if (dayStats1 != null) {
                    total = dayStats1.getDayTotal();
                }
                Number item1 = null;
                if (dayStats2 != null) {
                    item1 = dayStats2.getDayTotal();
                }
                Number item2 = null;
                if (dayStats3 != null) {
                    item2 = dayStats3.getDayTotal();
                }
                addAmountItem(summaryListItems, time, total, item1, item2, toUnits);
            }
        }
        return;
    }

    // Called in buildSummaryItems to add the actual data after all measurements are collected
    public final void addAmountItem(ArrayList summaryListItems, LocalDateTime time, Number total, Number item1, Number item2, Pair toUnits) {
        BaseListItem divederItem = new BaseListItem(IListItem.Type.LIST_DIVIDER, null, 0, null, false, null, 0, 126, null);
        summaryListItems.add(divederItem);

        FeedingSummaryItem summaryItem = null;
        // The first total is shown as a duration, and a null stays null for formatDurationMillis.
        // The other two are converted to the first and second unit of toUnits with null replaced
        // by 0, so a day lacking that tracker shows a formatted zero.
        summaryItem = new FeedingSummaryItem(
                TimeFormattingKt.formatRelativeDate(time.toLocalDate().toDateTimeAtStartOfDay().getMillis(), getContext(), false, "d MMMM yyyy, HH:mm"),
                TimeFormattingKt.formatDurationMillis(total != null ? total.longValue() : null),
                NumberFormatter.format(convertValue(item1 != null ? item1 : 0, (String) toUnits.getFirst()).doubleValue()),
                NumberFormatter.format(convertValue(item2 != null ? item2 : 0, (String) toUnits.getSecond()).doubleValue()));
        summaryListItems.add(summaryItem);
    }

    /**
     * Throws Kotlin's UninitializedPropertyAccessException while nursingFeedParser is still null,
     * so the final return null is never reached.
     */
    public final NursingMeasurementParser getNursingFeedParser() {
        NursingMeasurementParser nursingMeasurementParser = this.nursingFeedParser;
        if (nursingMeasurementParser != null) {
            return nursingMeasurementParser;
        }
        Intrinsics.throwUninitializedPropertyAccessException("nursingFeedParser");
        return null;
    }
}
