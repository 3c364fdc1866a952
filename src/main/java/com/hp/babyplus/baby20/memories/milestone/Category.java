/*
 * Four milestone categories, each carrying a literal display name and a string resource id; the
 * two motor categories share one resource id, and LANGUAGE and SOCIAL share another.
 */
package com.hp.babyplus.baby20.memories.milestone;

import com.hp.babyapp.R;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum Category {

    /**
     * categoryName is a fixed literal while categoryStringId is shared between two categories, so
     * the two values do not map one to one.
     */
    FINE_MOTOR("Fine Motor", R.string.motor),
    GROSS_MOTOR("Gross Motor", R.string.motor),
    LANGUAGE("Language", R.string.social),
    SOCIAL("Social", R.string.social);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String categoryName;
    private final int categoryStringId;

    Category(final String categoryName, final int categoryStringId) {
        this.categoryName = categoryName;
        this.categoryStringId = categoryStringId;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getCategoryName() {
        return categoryName;
    }

    public final int getCategoryStringId() {
        return categoryStringId;
    }
}
