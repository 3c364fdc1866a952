package com.hp.babyplus.model;

import unnamed.ExtendedList;

/**
 * Plain constants with no fields. getEntries returns them in declaration order.
 */
public enum Status {
    IDLE, ERROR, COMPLETED, PROGRESS, PARTIALLY_COMPLETED, DATABASE_WRITE_PARTIALLY_COMPLETED, DATABASE_WRITE_COMPLETED;

    private static final ExtendedList $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static ExtendedList getEntries() {
        return $ENTRIES;
    }
}
