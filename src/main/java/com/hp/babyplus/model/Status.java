/*
 * Lists seven status constants, from IDLE and PROGRESS through error, partial and database-write
 * completion, exposed as a Kotlin EnumEntries list.
 */
package com.hp.babyplus.model;

import kotlin.enums.EnumEntries;

public enum Status {
    IDLE, ERROR, COMPLETED, PROGRESS, PARTIALLY_COMPLETED, DATABASE_WRITE_PARTIALLY_COMPLETED, DATABASE_WRITE_COMPLETED;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
