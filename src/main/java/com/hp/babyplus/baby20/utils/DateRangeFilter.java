/*
 * Lists the date-range choices a filter can take, each carrying a numeric id, a string resource
 * for its displayed title and a fixed analytics label. The static fromId and fromTitle delegate to
 * the companion, whose linear scans over values() fall back to DAY when nothing matches.
 */
package com.hp.babyplus.baby20.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.hp.babyapp.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.enums.EnumEntries;
import kotlin.text.StringsKt;

public enum DateRangeFilter {
    NO_FILTER(0, R.string.no_filter, "No Filter"),

    DAY(1, R.string.day, "Day"),

    WEEK(2, R.string.week, "Week"),

    MONTH(3, R.string.month, "Month"),

    YEAR(4, R.string.year, "Year");


    /**
     * These are the numbers fromId matches; they follow declaration order, 0 through 4.
     */
    private final int id;
    /**
     * Holds a string resource id, not text; fromTitle resolves it through a Context.
     */
    private final int title;
    private final String analyticsId;

    private static final EnumEntries<DateRangeFilter> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);


    public final String getAnalyticsId() {
        return this.analyticsId;
    }

    public final int getId() {
        return this.id;
    }

    public final int getTitle() {
        return this.title;
    }

    private DateRangeFilter(int id, int title, String analyticsId) {
        this.id = id;
        this.title = title;
        this.analyticsId = analyticsId;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    /** The companion's lookups in the static form Kotlin callers use. */
    public static DateRangeFilter fromId(int id) {
        return Companion.fromId(id);
    }

    public static DateRangeFilter fromTitle(Context context, String text) {
        return Companion.fromTitle(context, text);
    }


    public static final class Companion {
        public Companion() {
        }

        /**
         * fromId(3) gives MONTH, while an unknown id such as 7 gives DAY rather than NO_FILTER.
         */
        public final DateRangeFilter fromId(int id) {
            DateRangeFilter[] array = DateRangeFilter.values();
            int i = 0;

            for (int count = array.length; i < count; ++i) {
                DateRangeFilter type = array[i];
                if (id == type.getId()) {
                    return type;
                }
            }

            return DateRangeFilter.DAY;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Compares the text with each title as localized by the given context, ignoring case, so
         * "week" matches WEEK when that resource reads "Week"; no match returns DAY.
         */
        public final DateRangeFilter fromTitle(@NonNull Context context,@NonNull String text) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(text, "text");
            DateRangeFilter[] array = DateRangeFilter.values();
            int i = 0;

            for (int count = array.length; i < count; ++i) {
                DateRangeFilter type = array[i];
                if (StringsKt.equals(text, context.getString(type.getTitle()), true)) {
                    return type;
                }
            }

            return DateRangeFilter.DAY;
        }
    }


}
