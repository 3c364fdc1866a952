/*
 * Spreads nursing feeds into per-day duration buckets, keeping the left and right breast as
 * separate stacked entries. addMomentToBucket handles a feed that stays within one day by adding
 * both side durations to the start day. splitMomentAcrossDays handles a feed that runs past the
 * day boundary: it puts the left side first, the right side after it, and cuts whichever side
 * crosses the boundary. addSideDuration does that cut, sending the milliseconds before the
 * boundary to the start day and the rest to the next day.
 */
package com.hp.babyplus.baby20.tracking.measurementparsers;

import android.content.Context;

import com.hp.babyplus.baby20.tracking.measurementparsers.MeasurementChartSource.ChartSourceDefaults;
import com.hp.babyplus.model.Moment;
import com.hp.babyplus.model.NursingFeedMoment;
import com.hp.babyplus.model.TrackerType;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import org.joda.time.DateTime;
import org.joda.time.LocalDateTime;
import org.joda.time.Period;
import org.joda.time.PeriodType;

import unnamed.DayBoundaries;
import unnamed.DayStats;
import unnamed.HoursMinutesFormatter;

public final class NursingMeasurementParser extends DurationMeasurementParser2 {

    public NursingMeasurementParser(
            Context context,
            EntryType.GraphEntryLegend entryColorsMap,
            HoursMinutesFormatter durationYAxisValueFormatter
    ) {
        super(context, entryColorsMap, durationYAxisValueFormatter);
    }

    @Override
    public List getLegendItems(TrackerType trackerType) {
        // The legend is built from SIDE_RIGHT and the inherited entry legend, whatever trackerType
        // is passed.
        return EntryType.Companion.getLegendEntries(EntryType.SIDE_RIGHT, getEntryLegend());
    }

    @Override
    public void addMomentToBucket(LocalDateTime startDate, Moment moment, LinkedHashMap bucketByDay) {
        // Casts to NursingFeedMoment, so any other moment type throws ClassCastException; both
        // sides go into the start day with their full durations.
        NursingFeedMoment nursingFeedMoment = (NursingFeedMoment) moment;
        // The tracker type comes from the moment itself here, while addSideDuration always files
        // under NURSING_FEED.
        TrackerType trackerType = TrackerType.Companion.getType(moment.getTrackerType());
        ChartSourceDefaults.addValueDefault(
                this,
                startDate,
                trackerType,
                EntryType.SIDE_LEFT,
                nursingFeedMoment.getLeftDuration(),
                bucketByDay,
                null,
                32,
                null
        );
        ChartSourceDefaults.addValueDefault(
                this,
                startDate,
                trackerType,
                EntryType.SIDE_RIGHT,
                nursingFeedMoment.getRightDuration(),
                bucketByDay,
                null,
                32,
                null
        );
    }

    @Override
    public void splitMomentAcrossDays(LocalDateTime startDate, LocalDateTime nextDay, LinkedHashMap bucketByDay, Moment moment) {
        NursingFeedMoment nursingFeedMoment = (NursingFeedMoment) moment;
        // entryType is fixed to SIDE_LEFT, so the switch takes the SIDE_LEFT case, which treats
        // the left side as fed first and the right side as starting when it ends.
        EntryType entryType = EntryType.SIDE_LEFT;
        DateTime dateTime = new DateTime(nursingFeedMoment.getStartdate());
        // dayEnd is the boundary that split durations are measured against and the bucket key for
        // the part that falls after it.
        LocalDateTime dayEnd = DayBoundaries.startOfDay(nextDay);
        TrackerType trackerType = TrackerType.Companion.getType(moment.getTrackerType());
        switch (entryType) {
            case SIDE_RIGHT:
                LocalDateTime toHour = dateTime.plus(nursingFeedMoment.getRightDuration()).toLocalDateTime();
                if (toHour.isAfter(dayEnd) || toHour.isEqual(dayEnd)) {
                    ChartSourceDefaults.addValueDefault(
                            this,
                            dayEnd,
                            trackerType,
                            entryType,
                            nursingFeedMoment.getLeftDuration(),
                            bucketByDay,
                            null,
                            32,
                            null
                    );
                    LocalDateTime localDateTime = dateTime.toLocalDateTime();
                    Intrinsics.checkNotNullExpressionValue(localDateTime, "toLocalDateTime(...)");
                    addSideDuration(startDate, localDateTime, bucketByDay, dayEnd, EntryType.SIDE_RIGHT, nursingFeedMoment.getRightDuration());
                } else {
                    Intrinsics.checkNotNull(toHour);
                    addSideDuration(startDate, toHour, bucketByDay, dayEnd, entryType, nursingFeedMoment.getLeftDuration());
                    ChartSourceDefaults.addValueDefault(
                            this,
                            startDate,
                            trackerType,
                            EntryType.SIDE_RIGHT,
                            nursingFeedMoment.getRightDuration(),
                            bucketByDay,
                            null,
                            32,
                            null
                    );
                }
                return;
            case SIDE_LEFT:
                // toHour2 is the moment the left side ends, which is start + left duration.
                LocalDateTime toHour2 = dateTime.plus(nursingFeedMoment.getLeftDuration()).toLocalDateTime();
                if (toHour2.isAfter(dayEnd) || toHour2.isEqual(dayEnd)) {
                    // The left side reaches or passes the boundary, so the whole right duration is
                    // filed under the next day and only the left side is split.
                    ChartSourceDefaults.addValueDefault(
                            this,
                            dayEnd,
                            trackerType,
                            EntryType.SIDE_RIGHT,
                            nursingFeedMoment.getRightDuration(),
                            bucketByDay,
                            null,
                            32,
                            null
                    );
                    LocalDateTime localDateTime2 = dateTime.toLocalDateTime();
                    Intrinsics.checkNotNullExpressionValue(localDateTime2, "toLocalDateTime(...)");
                    addSideDuration(startDate, localDateTime2, bucketByDay, dayEnd, entryType, nursingFeedMoment.getLeftDuration());
                } else {
                    Intrinsics.checkNotNull(toHour2);
                    // The left side ends before the boundary, so the right side is split starting
                    // from that end time and the left duration stays whole in the start day.
                    addSideDuration(startDate, toHour2, bucketByDay, dayEnd, EntryType.SIDE_RIGHT, nursingFeedMoment.getRightDuration());
                    ChartSourceDefaults.addValueDefault(
                            this,
                            startDate,
                            trackerType,
                            entryType,
                            nursingFeedMoment.getLeftDuration(),
                            bucketByDay,
                            null,
                            32,
                            null
                    );
                }
                return;
            default:
                return;
        }
    }

    public final void addSideDuration(LocalDateTime startDate, LocalDateTime momentStartDate, LinkedHashMap<LocalDateTime, LinkedHashMap<TrackerType, DayStats>> bucketByDay, LocalDateTime nextDay, EntryType side, long durationMillis) {
        Intrinsics.checkNotNullParameter(startDate, "startDate");
        Intrinsics.checkNotNullParameter(momentStartDate, "momentStartDate");
        Intrinsics.checkNotNullParameter(bucketByDay, "bucketByDay");
        Intrinsics.checkNotNullParameter(nextDay, "nextDay");
        Intrinsics.checkNotNullParameter(side, "side");
        // The period in pure milliseconds from momentStartDate to nextDay; with PeriodType.millis,
        // field 0 is that millisecond count.
        Period period = new Period(momentStartDate, nextDay, PeriodType.millis());
        int valueField = period.getValue(0);
        // Example: a side that starts at 23:50 and lasts 20 minutes (1,200,000 ms) has 600,000 ms
        // before midnight, so 600,000 ms goes to each day.
        long remainder = durationMillis - valueField;
        // The next day's bucket gets an entry only when some duration is left after the boundary.
        if (remainder > 0) {
            ChartSourceDefaults.addValueDefault(
                    this,
                    nextDay,
                    TrackerType.NURSING_FEED,
                    side,
                    remainder,
                    bucketByDay,
                    null,
                    32,
                    null
            );
        }
        // The start day gets the time up to the boundary.
        ChartSourceDefaults.addValueDefault(
                this,
                startDate,
                TrackerType.NURSING_FEED,
                side,
                valueField,
                bucketByDay,
                null,
                32,
                null
        );
    }
}
