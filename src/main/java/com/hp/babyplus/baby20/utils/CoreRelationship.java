/*
 * Lists the relationship roles a user can hold, each with a lowercase core name, a string resource
 * id for display, an analytics tag and a survey relationship value. The companion's fromCoreName
 * maps a stored name back to a constant by a case-insensitive match and falls back to Mother when
 * nothing matches.
 */
package com.hp.babyplus.baby20.utils;

import com.hp.babyapp.R;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public enum CoreRelationship {
    /**
     * Passing null with mask 8 makes the survey relationship equal to the core name, here
     * "mother".
     */
    Mother("mother", R.string.Mother, "Mother", null, 8, null),
    Father("father", R.string.Father, "Father", null, 8, null),
    Partner("partner", R.string.Partner, "Partner", null, 8, null),
    GrandParent("grandparent", R.string.Grandparent, "Grandparent", null, 8, null),
    /**
     * Uses the four-argument constructor directly because its survey value "uncle_aunt" differs
     * from its core name "uncle or aunt", and its analytics tag is "Sibling".
     */
    Uncle_or_Aunt("uncle or aunt", R.string.Uncle_or_Aunt, "Sibling", "uncle_aunt"),
    Friend("friend", R.string.Friend, "Friend", null, 8, null);

    @NotNull
    public static final CoreRelationshipCompanion Companion = new CoreRelationshipCompanion(null);

    @NotNull
    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String analyticsTag;

    @NotNull
    private final String coreName;
    private final int localizedName;

    @NotNull
    private final String surveyRelationship;

    private CoreRelationship(String str, int i, String str2, String str3) {
        this.coreName = str;
        this.localizedName = i;
        this.analyticsTag = str2;
        this.surveyRelationship = str3;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getAnalyticsTag() {
        return this.analyticsTag;
    }

    @NotNull
    public final String getCoreName() {
        return this.coreName;
    }

    public final int getLocalizedName() {
        return this.localizedName;
    }

    @NotNull
    public final String getSurveyRelationship() {
        return this.surveyRelationship;
    }

    // Without an explicit survey relationship (mask bit 8), the core name is used
    CoreRelationship(String str, int i, String str2, String str3, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(str, i, str2, (i2 & 8) != 0 ? str : str3);
    }

    public static final class CoreRelationshipCompanion {
        public CoreRelationshipCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public CoreRelationshipCompanion() {}

        /**
         * Example: "FATHER" matches Father, while "cousin", an empty string or null match nothing
         * and return Mother.
         */
        public final CoreRelationship fromCoreName(String coreName) {
            CoreRelationship[] entries = CoreRelationship.values();
            ArrayList<CoreRelationship> matches = new ArrayList<>();
            for (CoreRelationship entry : entries) {
                if (StringsKt.equals(entry.getCoreName(), coreName, true)) {
                    matches.add(entry);
                }
            }
            // Core names are all different, so the list holds at most one entry and taking the
            // first is enough.
            CoreRelationship selectedRelationship = CollectionsKt.firstOrNull(matches);
            return selectedRelationship == null ? Mother : selectedRelationship;
        }
    }
}
