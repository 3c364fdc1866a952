/*
 * Event reporting the result of an update check as one of four kinds: none needed, a hard or soft
 * forced update, or a conflicting update; the kind is fixed when the event is built.
 */
package com.hp.babyplus.events;

import kotlin.enums.EnumEntriesKt;

import unnamed.Event;
import kotlin.enums.EnumEntries;

public final class ForceUpdateEvent extends Event {
    public final EventType eventType;

    public enum EventType {
        NO_UPDATE_REQUIRED,
        HARD_FORCE_UPDATE,
        SOFT_FORCE_UPDATE,
        CONFLICTING_UPDATE;

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    }

    public ForceUpdateEvent(EventType eventType) {
        this.eventType = eventType;
    }

    public final EventType getEventType() {
        return this.eventType;
    }
}
