package com.hp.ipgeolocationtool;

import kotlin.enums.EnumEntriesKt;

import unnamed.ExtendedList;

public enum Source {

    SERVER,
    SIMCARD,
    SYSTEM_LOCALE;

    /**
     * Built once from values(), so getEntries always returns the same list instance.
     */
    private static final ExtendedList entries = EnumEntriesKt.enumEntries(Source.values());

    public static ExtendedList getEntries() {
        return entries;
    }
}
