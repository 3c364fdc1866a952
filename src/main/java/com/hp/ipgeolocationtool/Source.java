/*
 * Enumerates three sources, SERVER, SIMCARD and SYSTEM_LOCALE, with a Kotlin entries list built
 * once from values().
 */
package com.hp.ipgeolocationtool;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum Source {

    SERVER,
    SIMCARD,
    SYSTEM_LOCALE;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(Source.values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
