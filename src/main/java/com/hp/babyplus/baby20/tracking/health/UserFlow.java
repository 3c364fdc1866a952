package com.hp.babyplus.baby20.tracking.health;

import kotlin.enums.a;

import unnamed.bm1;

public enum UserFlow {
    Organic("webLinkOrganic"),
    Today("webLinkToday"),
    Expanded("webLinkExpanded");

    private static final bm1 entries = a.a(values());

    public static bm1 getEntries() {
        return entries;
    }

    /**
     * Each constant carries its own key, and no two of the three flows share one.
     */
    private final String webLinkKey;

    UserFlow(String webLinkKey) {
        this.webLinkKey = webLinkKey;
    }

    public final String getWebLinkKey() {
        return webLinkKey;
    }
}
