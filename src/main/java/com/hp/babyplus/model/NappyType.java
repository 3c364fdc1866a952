/*
 * Names four nappy kinds, each carrying a display string, and turns such a string back into its
 * constant through the companion's fromType; getEntries exposes the constants as a Kotlin
 * EnumEntries list.
 */
package com.hp.babyplus.model;

import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum NappyType {
    WET("Wet"),
    SOILED("Soiled"),
    MIXED("Mixed"),
    UNKNOWN("Unknown");

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final NappyTypeCompanion Companion = new NappyTypeCompanion(null);
    private final String type;

    NappyType(String type) {
        this.type = type;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getType() {
        return type;
    }

    public static final class NappyTypeCompanion {

        public NappyTypeCompanion(DefaultConstructorMarker marker) {
            this();
        }

        private NappyTypeCompanion() {
        }

        /**
         * Matching is exact and case-sensitive, so "wet" or null give UNKNOWN; each constant's
         * getType value maps back to that same constant, with "Unknown" reaching UNKNOWN through
         * the default branch.
         */
        public final NappyType fromType(String nappyType) {
            if (nappyType == null) return NappyType.UNKNOWN;
            switch (nappyType) {
                case "Wet":
                    return NappyType.WET;
                case "Soiled":
                    return NappyType.SOILED;
                case "Mixed":
                    return NappyType.MIXED;
                default:
                    return NappyType.UNKNOWN;
            }
        }

    }
}
