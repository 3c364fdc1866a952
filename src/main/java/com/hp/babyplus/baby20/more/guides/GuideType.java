/*
 * Names the kinds of guide, each with a string resource for its title, an analytics tag and a card
 * type label, and turns free-text guide names into a constant. Lookup.parse and the static
 * getGuideType resolve text the same way: they normalise it to a constant name and fall back to
 * UNKNOWN when no constant matches.
 */
package com.hp.babyplus.baby20.more.guides;

import com.hp.babyapp.R;

import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.enums.EnumEntries;
import kotlin.text.StringsKt;

public enum GuideType {

    DISCLAIMER(R.string.baby_plus_application, "Disclaimer", "Disclaimer"),
    DAILY_BLOG(R.string.today_dailyblog_title, "", "Blog"),
    UNKNOWN(R.string.guides, "Guides", "");

    private final String analyticsTag;
    private final String cardType;
    private final int title;
    public static final Lookup Companion = new Lookup(null);

    /**
     * Default-argument bridge: when bit 2 of i2 is set, analyticsTag is replaced by an empty
     * string before delegating to the three-argument constructor.
     */
    GuideType(int title, String analyticsTag, String cardType, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(title, (i2 & 2) != 0 ? "" : analyticsTag, cardType);
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getAnalyticsTag() {
        return this.analyticsTag;
    }

    public final String getCardType() {
        return this.cardType;
    }

    public final int getTitle() {
        return this.title;
    }

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    GuideType(int i, String str, String str2) {
        this.title = i;
        this.analyticsTag = str;
        this.cardType = str2;
    }

    public static final class Lookup {
        public Lookup() {
        }

        public /* synthetic */ Lookup(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final GuideType parse(String guideType) {
            // A null argument fails here, before any parsing.
            Intrinsics.checkNotNullParameter(guideType, "guideType");
            // Spaces become underscores and letters are upper-cased with Locale.ROOT, so the
            // result does not vary with the device language. For example, daily blog becomes
            // DAILY_BLOG and matches, while guides becomes GUIDES, which valueOf rejects, so it
            // falls to UNKNOWN.
            String replaced = StringsKt.replace(guideType, " ", "_", false);
            GuideType result;
            try
            {
                String upperCase = replaced.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                result = valueOf(upperCase);
            }
            catch (IllegalArgumentException unused)
            {
                result = UNKNOWN;
            }
            return result;
        }
    }

    public static final GuideType getGuideType(String guideType) {
        return Companion.parse(guideType);
    }
}
