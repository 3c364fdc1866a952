/*
 * Lists the three states a database merge reports: in progress, completed and failed, with a
 * cached entries list.
 */
package com.hp.babyplus.events;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum DatabaseMergingEventType {

    InProgress,
    Completed,
    Failed;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

}
