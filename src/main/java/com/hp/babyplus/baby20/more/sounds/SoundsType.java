/*
 * Lists the three sound categories. Each carries a numeric id, a string resource for its tab title
 * and an analytics tag. findById maps a stored id back to a constant.
 */
package com.hp.babyplus.baby20.more.sounds;

import com.hp.babyapp.R;

import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum SoundsType {
    LULLABIES(1, R.string.lullabies_toolbartitle, "Lullabies"),
    WHITE_NOISE(2, R.string.whitenoise_toolbartitle, "White Noise"),
    /**
     * This category's analytics tag starts out empty.
     */
    DYNAMIC_LULLABIES(3, R.string.disney_lullabies_toolbartitle, "");

    private static final EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final int id;

    private final int tabTitle;

    /**
     * Mutable, and shared by every user of the constant, because each enum constant is a single
     * instance; the setter rejects null.
     */
    private String analyticsTag;

    public static final Companion Companion = new Companion(null);

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    SoundsType(int id, int tabTitle, String analyticsTag) {
        this.id = id;
        this.tabTitle = tabTitle;
        this.analyticsTag = analyticsTag;
    }

    public final int getId() {
        return this.id;
    }

    public final int getTabTitle() {
        return this.tabTitle;
    }

    public final String getAnalyticsTag() {
        return this.analyticsTag;
    }

    public final void setAnalyticsTag(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.analyticsTag = str;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        // Unknown ids fall back to LULLABIES
        public final SoundsType findById(int i) {
            // Scans the constants in order: findById(2) returns WHITE_NOISE, while findById(7)
            // returns LULLABIES, the same as findById(1).
            for (SoundsType soundsType : SoundsType.values()) {
                if (soundsType.getId() == i) {
                    return soundsType;
                }
            }
            return SoundsType.LULLABIES;
        }
    }

    /**
     * Static shortcut to the same lookup.
     */
    public static final SoundsType getTypeFromId(int i) {
        return Companion.findById(i);
    }

}
