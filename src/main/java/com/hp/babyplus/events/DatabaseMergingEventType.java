package com.hp.babyplus.events;

import kotlin.enums.EnumEntriesKt;

import unnamed.ExtendedList;

/**
 * The three states of a database merge. getEntries lists them in declaration order.
 */
public enum DatabaseMergingEventType {

    InProgress,
    Completed,
    Failed;

    public static ExtendedList getEntries() {
        return $ENTRIES;
    }

    private static final ExtendedList $ENTRIES = EnumEntriesKt.enumEntries(values());

}
