/*
 * Gives each tracker kind a fixed numeric id and a notification start range, and maps an id back
 * to its kind by a linear search in the companion. Ids run 1 to 23 in declaration order, with
 * UNKNOWN at -1. Only MEDICATION (1000) and APPOINTMENTS (5000) set a nonzero range; the rest go
 * through the four-argument constructor. The static getType forwards to the companion.
 */
package com.hp.babyplus.model;

import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum TrackerType {
    TOOTH(1, 0, 2, null),
    CRYING(2, 0, 2, null),
    SLEEPING(3, 0, 2, null),
    NURSING_FEED(4, 0, 2, null),
    EXPRESSING(5, 0, 2, null),
    BOTTLE_FEED(6, 0, 2, null),
    SOLID_FEED(7, 0, 2, null),
    GROWTH_WEIGHT(8, 0, 2, null),
    GROWTH_HEIGHT(9, 0, 2, null),
    GROWTH_HEAD(10, 0, 2, null),
    NAPPY(11, 0, 2, null),
    MY_WEIGHT(12, 0, 2, null),
    TEMPERATURE(13, 0, 2, null),
    MEDICATION(14, 1000),
    VACCINE(15, 0, 2, null),
    MILESTONE(16, 0, 2, null),
    DIARY(17, 0, 2, null),
    MEMORIES(18, 0, 2, null),
    APPOINTMENTS(19, 5000),
    DOCTOR_VISIT_QUESTION(20, 0, 2, null),
    YEARBOOK(21, 0, 2, null),
    FACE_A_DAY(22, 0, 2, null),
    GUIDES_BREAST_FEED(23, 0, 2, null),
    UNKNOWN(-1, 0, 2, null);

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final int notificationStartRange;
    private final int trackerType;

    TrackerType(int trackerType,  int notificationStartRange) {
        this.trackerType = trackerType;
        this.notificationStartRange = notificationStartRange;
    }
    /**
     * The bit 2 in i marks the range as omitted, so every constant passing i = 2 gets a range of 0
     * whatever value it supplies; the marker argument is ignored.
     */
    TrackerType(int trackerType,  int notificationStartRange, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(trackerType, (i & 2) != 0 ? 0 : notificationStartRange);
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getNotificationStartRange() {
        return this.notificationStartRange;
    }

    public final int getTrackerType() {
        return this.trackerType;
    }

    public static final class TrackerTypeCompanion {
        public TrackerTypeCompanion(DefaultConstructorMarker marker) {
            this();
        }

        private TrackerTypeCompanion() {
        }

        /**
         * Ids are unique, so the first match is the only one; null or an unmatched id such as 99
         * gives UNKNOWN, while -1 matches UNKNOWN directly.
         */
        public final TrackerType getType(Integer trackerTypeId) {
            if (trackerTypeId != null) {
                int id = trackerTypeId.intValue();
                for (TrackerType type : TrackerType.values()) {
                    if (type.getTrackerType() == id) {
                        return type;
                    }
                }
            }
            return TrackerType.UNKNOWN;
        }
    }

    public static final TrackerTypeCompanion Companion = new TrackerTypeCompanion(null);

    /** Companion.getType under the static name its callers use. */
    public static TrackerType getType(Integer trackerTypeId) {
        return Companion.getType(trackerTypeId);
    }

}
