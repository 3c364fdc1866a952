/*
 * Stores up to ten int values by slot index, with a bitmask recording which slots have been set so
 * that unset slots can report defaults instead. The set method ignores slots outside the range,
 * and mergeFrom copies only the slots that are set in the other instance.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SparseIntFieldSet {

    public static final Companion Companion = new Companion(null);

    public int presenceBits;
    public final int[] values = new int[10];

    /**
     * Reads the array without checking presence, so an unset slot gives 0.
     */
    public final int valueAt(int slotKey) {
        return this.values[slotKey];
    }

    /**
     * Unset slots return fixed defaults: -1 here, 65535 for slot 7 and Integer.MAX_VALUE for slot
     * 4.
     */
    public final int getSlot1() {
        return (this.presenceBits & (1 << 1)) != 0 ? this.values[1] : -1;
    }

    public final int getSlot7() {
        return (this.presenceBits & (1 << 7)) != 0 ? this.values[7] : 65535;
    }

    public final int getSlot4() {
        return (this.presenceBits & (1 << 4)) != 0 ? this.values[4] : Integer.MAX_VALUE;
    }

    public final int getSlot5OrDefault(int defaultValue) {
        return (this.presenceBits & (1 << 5)) != 0 ? this.values[5] : defaultValue;
    }

    /**
     * slotKey is meant to be 0 to 9; Java keeps only the low 5 bits of an int shift count, so
     * has(33) tests bit 1.
     */
    public final boolean has(int slotKey) {
        return (this.presenceBits & (1 << slotKey)) != 0;
    }

    public final void mergeFrom(SparseIntFieldSet other) {
        for (int slotKey = 0; slotKey < 10; slotKey++) {
            // Values from other overwrite this set's values in the same slots; slots unset in
            // other stay as they are.
            if (other.has(slotKey)) {
                set(slotKey, other.valueAt(slotKey));
            }
        }
    }

    public final SparseIntFieldSet set(int slotKey, int value) {
        if (slotKey >= 0 && slotKey < this.values.length) {
            this.presenceBits |= 1 << slotKey;
            this.values[slotKey] = value;
        }
        return this;
    }

    /**
     * Counts the set slots by counting presence bits; for example, after setting slots 1 and 7 it
     * returns 2.
     */
    public final int size() {
        return Integer.bitCount(this.presenceBits);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
