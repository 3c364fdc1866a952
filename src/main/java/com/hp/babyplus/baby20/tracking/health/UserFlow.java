/*
 * Names three user flows, each carrying a fixed key string for its web link.
 */
package com.hp.babyplus.baby20.tracking.health;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum UserFlow {
    Organic("webLinkOrganic"),
    Today("webLinkToday"),
    Expanded("webLinkExpanded");

    /**
     * Built once from values(), so it lists the constants in declaration order: Organic, Today,
     * Expanded.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }

    private final String webLinkKey;

    UserFlow(String webLinkKey) {
        this.webLinkKey = webLinkKey;
    }

    public final String getWebLinkKey() {
        return webLinkKey;
    }
}
