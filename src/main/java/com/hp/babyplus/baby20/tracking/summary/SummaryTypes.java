/*
 * Groups tracker types into three summary categories, each holding up to three TrackerType values
 * read through the getters. A category built with only two types fills its third slot with
 * TrackerType.UNKNOWN through the two-argument constructor. getEntries returns the categories in
 * declaration order.
 */
package com.hp.babyplus.baby20.tracking.summary;

import com.hp.babyplus.model.TrackerType;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum SummaryTypes {
    SOOTHING(TrackerType.CRYING, TrackerType.SLEEPING),
    FEEDING(TrackerType.NURSING_FEED, TrackerType.BOTTLE_FEED, TrackerType.SOLID_FEED),
    GROWTH(TrackerType.GROWTH_WEIGHT, TrackerType.GROWTH_HEIGHT, TrackerType.GROWTH_HEAD);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * SOOTHING passes two types, so this delegates and trackerType3 becomes UNKNOWN rather than
     * null.
     */
    SummaryTypes(TrackerType trackType1, TrackerType trackType2) {
        this(trackType1, trackType2, TrackerType.UNKNOWN);
    }

    private final TrackerType trackerType1;
    private final TrackerType trackerType2;
    private final TrackerType trackerType3;

    SummaryTypes(TrackerType trackerType1, TrackerType trackerType2, TrackerType trackerType3) {
        this.trackerType1 = trackerType1;
        this.trackerType2 = trackerType2;
        this.trackerType3 = trackerType3;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final TrackerType getTrackerType1() {
        return trackerType1;
    }

    public final TrackerType getTrackerType2() {
        return trackerType2;
    }

    public final TrackerType getTrackerType3() {
        return trackerType3;
    }
}
