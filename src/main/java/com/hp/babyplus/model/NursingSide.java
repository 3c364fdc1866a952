/*
 * Lists nursing sides and parses a stored side name back into a constant; the companion holds the
 * parser and a static method forwards to it.
 */
package com.hp.babyplus.model;

import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum NursingSide {
    LEFT, RIGHT, NEITHER, UNKNOWN;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final NursingSideCompanion Companion = new NursingSideCompanion(null);

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public static final class NursingSideCompanion {
        public NursingSideCompanion(DefaultConstructorMarker marker) {
            this();
        }

        private NursingSideCompanion() {
        }

        /**
         * An empty string yields NEITHER; anything else must equal a constant name exactly, so
         * "LEFT" works while "left" makes valueOf throw IllegalArgumentException, and null throws
         * at the parameter check.
         */
        public final NursingSide getNursingSide(String nursingSide) {
            Intrinsics.checkNotNullParameter(nursingSide, "nursingSide");
            return nursingSide.length() == 0 ? NursingSide.NEITHER : NursingSide.valueOf(nursingSide);
        }
    }

    /** Companion.getNursingSide under the static name its callers use. */
    public static NursingSide getNursingSide(String nursingSide) {
        return Companion.getNursingSide(nursingSide);
    }
}
