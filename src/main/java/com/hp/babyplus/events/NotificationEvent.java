/*
 * Event pairing a TrackerType with a start or stop instruction for its notification; both values
 * are final and set once in the constructor.
 */
package com.hp.babyplus.events;

import com.hp.babyplus.model.TrackerType;

import kotlin.enums.EnumEntriesKt;

import unnamed.Event;
import kotlin.enums.EnumEntries;

public final class NotificationEvent extends Event {

    public final TrackerType trackerType;
    public final NotificationEventType notificationEventType;

    /**
     * Only two instructions exist, so code switching on this type handles START and STOP;
     * getEntries returns them in that order.
     */
    public enum NotificationEventType {
        START, STOP;
        public static EnumEntries getEntries() {
            return $ENTRIES;
        }

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    }

    public NotificationEvent(TrackerType trackerType, NotificationEventType notificationEventType) {
        this.trackerType = trackerType;
        this.notificationEventType = notificationEventType;
    }

    public final NotificationEventType getNotificationEventType() {
        return this.notificationEventType;
    }

    public final TrackerType getTrackerType() {
        return this.trackerType;
    }
}
