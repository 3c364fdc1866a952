/*
 * Event that names which Parse user flow, fetch or save, it concerns.
 */
package com.hp.babyplus.events;

import kotlin.enums.EnumEntriesKt;

import unnamed.Event;
import kotlin.enums.EnumEntries;

public final class InvalidTokenEvent extends Event {

    /**
     * Final and set once; getFlow returns it.
     */
    public final InvalidTokenEvent.ParseFlow flow;

    public InvalidTokenEvent(InvalidTokenEvent.ParseFlow flow) {
        this.flow = flow;
    }

    /**
     * Each flow carries fixed text for analytics: Fetch gives Fetch Parse User and Save gives Save
     * Parse User, read through getAnalyticsTag.
     */
    public enum ParseFlow {
        Fetch("Fetch Parse User"),
        Save("Save Parse User");

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
        private final String analyticsTag;

        ParseFlow(String analyticsTag) {
            this.analyticsTag = analyticsTag;
        }

        public final String getAnalyticsTag() {
            return this.analyticsTag;
        }
    }

    public final InvalidTokenEvent.ParseFlow getFlow() {
        return flow;
    }
}
