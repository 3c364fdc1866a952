/*
 * Maps a device locale string such as "en_GB" to the support site's locale code such as "en-gb".
 * The enum holds the pairs, and Companion.toZendeskLocale looks one up, falling back to the US
 * English code.
 */
package com.hp.customerSupport;

import java.util.ArrayList;

import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.Intrinsics;

/** Constants of the customer-support (Zendesk) pages. */
public final class ZendeskConstants {

public enum LocaleTypes {
    LOCALE_EN_US("en_US", "en-us"),
    LOCALE_EN_GB("en_GB", "en-gb"),
    LOCALE_EN_UK("en_UK", "en-uk");

    public static final Companion Companion;
    private static final EnumEntries<LocaleTypes> $ENTRIES;
    private final String systemLocale;
    private final String zendeskLocale;

    public static final class Companion {
        public Companion() {
        }

        /**
         * The comparison is exact and case-sensitive, so "fr_FR", or "en_gb" in lower case, finds
         * no match and returns "en-us".
         */
        public final String toZendeskLocale(String systemLocale) {
            Intrinsics.checkNotNullParameter(systemLocale, "systemLocale");
            LocaleTypes[] typeList = LocaleTypes.values();
            ArrayList matchList = new ArrayList();
            for (LocaleTypes value : typeList) {
                if (Intrinsics.areEqual(value.getSystemLocale(), systemLocale)) {
                    matchList.add(value);
                }
            }
            // The first matching constant wins; because the system locales are unique, at most one
            // ever matches.
            return !matchList.isEmpty() ? ((LocaleTypes) matchList.get(0)).getZendeskLocale() : LocaleTypes.LOCALE_EN_US.getZendeskLocale();
        }
    }

    static {
        Companion = new Companion();
        $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private LocaleTypes(String systemLocale, String zendeskLocale) {
        this.systemLocale = systemLocale;
        this.zendeskLocale = zendeskLocale;
    }

    public final String getSystemLocale() {
        return this.systemLocale;
    }

    public final String getZendeskLocale() {
        return this.zendeskLocale;
    }
}
}
