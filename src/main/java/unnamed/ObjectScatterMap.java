/*
 * Open-addressing hash map from objects to int values. It keeps one control byte per slot in the
 * long array metadata, eight bytes per word, and scans eight slots at a time. A key's hash is
 * split into h1, which picks where probing starts, and the 7-bit h2, which is stored in the
 * control byte of a filled slot. findIndex either finds the key's slot or reserves a new one,
 * updating size, growthLeft and the control byte itself, so put and set only write keys and
 * values. When growthLeft runs out, resizeIfNeeded rebuilds the arrays through allocate and
 * reinserts entries in resizeStorage.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ObjectScatterMap extends BaseObjectIntMap {
    /**
     * Number of inserts into empty (128) control bytes still allowed before the table must grow;
     * reusing a deleted (254) byte does not lower it.
     */
    public int growthLeft;

    /**
     * Kotlin default-argument bridge: when bit 1 of mask is set, the given capacity is ignored and
     * 6 is used.
     */
    public ObjectScatterMap(int initialCapacity, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 6 : initialCapacity);
    }

    public ObjectScatterMap(int initialCapacity) {
        super(null);
        // Zero passes this check; only negative capacities are rejected.
        if (initialCapacity < 0) {
            throw new IllegalArgumentException("Capacity must be a positive value.".toString());
        } else {
            this.allocate(SizeMath.expandCapacity(initialCapacity));
        }
    }

    /**
     * Returns the previous value when the key was present, otherwise defaultValue: on an empty map
     * put(k, 5, -1) returns -1 and a following put(k, 7, -1) returns 5. findIndex has already
     * counted a new key and written its control byte, so only the arrays are filled here.
     */
    public final int put(Object key, int value, int defaultValue) {
        int index = findIndex(key);
        int update;
        if (index < 0) {
            // A negative result is the complement of the reserved slot, so ~index recovers it,
            // e.g. -4 becomes 3.
            update = (index ^ -1);
        } else {
            defaultValue = values[index];
            update = (index);
        }

        keys[update] = key;
        values[update] = value;

        return defaultValue;
    }

    /**
     * capacity doubles as the probe mask, and the arrays get exactly that many entries: index
     * capacity holds the sentinel control byte and is never returned as a slot, so keys[capacity]
     * is never touched.
     */
    public final void allocate(int capacity) {
        int newCapacity;
        if (capacity > 0) {
            newCapacity = SizeMath.highestBitMask(capacity);
            newCapacity = Math.max(7, newCapacity);
        } else {
            newCapacity = 0;
        }

        this.capacity = newCapacity;
        initControl(newCapacity);
        Object[] objects = new Object[newCapacity];
        keys = objects;
        int[] ints = new int[newCapacity];
        values = ints;
    }

    public final void initControl(int capacity) {
        long[] controlWords;
        if (capacity == 0) {
            controlWords = SizeMath.EMPTY_GROUP;
        } else {
            // Room for every slot, the sentinel and a mirror of the first seven slots, rounded up
            // to whole words: capacity 7 gives (22 & -8) >> 3 = 2 words, 16 bytes.
            int wordCount = (capacity + 15 & -8) >> 3;
            long[] longs = new long[wordCount];
            ArraysKt.fill$default(longs, -9187201950435737472L, 0, 0, 6, null);
            controlWords = longs;
        }

        this.metadata = controlWords;
        // Sets the byte at position capacity to 255, the end sentinel: it can never equal a 7-bit
        // h2 and findEmptySlot skips it, so probes never use it as a slot. For capacity 7 this is
        // byte 7 of word 0.
        int index = capacity >> 3;
        long lastWord = controlWords[index];
        long sentinelMask = 255L << ((capacity & 7) << 3);
        lastWord &= ~sentinelMask;
        long emptyIndicator = 255L << ((capacity & 7) << 3);
        controlWords[index] = lastWord | emptyIndicator;

        // Computed from the current size, which lets resizeStorage keep its entries counted
        // without lowering growthLeft as it reinserts them.
        updateGrowthLeft();
    }

    // Returns the slot holding the key, or the inverted index of the slot reserved for it
    public final int findIndex(Object key) {
        // Scrambles the key's hashCode, with null hashing as 0; the low 7 bits become h2, the
        // control byte of a full slot, and the rest becomes h1, the probe start.
        int hash1 = (key != null ? key.hashCode() : 0) * -862048943;
        int hash = hash1 ^ hash1 << 16;
        int h1 = hash >>> 7;
        int h2 = hash & 0x7f;
        int mask = this.capacity;
        int index = h1 & mask;
        int probeOffset = 0;

        while (true) {
            long[] controlWords = this.metadata;
            int wordIndex = index >> 3;
            int shift = (index & 7) << 3;
            // Reads the eight control bytes starting at index even when they straddle two words;
            // the -(long) shift >> 63 term is all ones only when shift is nonzero, dropping the
            // second word when shift is 0, where a Java shift by 64 would leave it unchanged.
            long low = controlWords[wordIndex] >>> shift;
            long group = controlWords[wordIndex + 1] << 64 - shift & -(long) shift >> 63 | low;
            long hashByte = h2;
            long matches = group ^ hashByte * 72340172838076673L;
            // Each set bit marks a byte that may equal h2; keys are compared with areEqual before
            // returning, so a false candidate costs only a comparison.
            for (long cascade = ~matches & matches - 72340172838076673L & 0x8080808080808080L; cascade != 0L; cascade &= cascade - 1L) {
                int slotIndex = index + (Long.numberOfTrailingZeros(cascade) >> 3) & mask;
                if (Intrinsics.areEqual(keys[slotIndex], key)) {
                    return slotIndex;
                }
            }

            // The group has an empty slot, so the key is absent: reserve an insert slot
            if ((~group << 6 & group & 0x8080808080808080L) != 0L) {
                int insertionIndex = findEmptySlot(h1);
                // With no growth budget left, only a deleted (254) slot may be reused in place;
                // any other slot triggers a resize and a fresh search in the larger table.
                if (this.growthLeft == 0 && (this.metadata[insertionIndex >> 3] >> ((insertionIndex & 7) << 3) & 0xffL) != 254L) {
                    resizeIfNeeded();
                    insertionIndex = findEmptySlot(h1);
                }
                size++;
                int growth = this.growthLeft;
                long[] words = this.metadata;
                int insertWord = insertionIndex >> 3;
                long word = words[insertWord];
                int insertShift = (insertionIndex & 7) << 3;
                // growthLeft drops only when an empty (128) byte is consumed; reusing a deleted
                // slot leaves it unchanged.
                this.growthLeft = growth - ((word >> insertShift & 0xffL) == 128L ? 1 : 0);
                words[insertWord] = word & ~(255L << insertShift) | hashByte << insertShift;
                // Update the duplicated slots at the end of control region.
                int newCapacity = this.capacity;
                // For capacity 15, slot 3 maps to (3 - 7 & 15) + 7 = 19, its mirror after the
                // sentinel at byte 15, while slot 10 maps to 3 + 7 = 10 and rewrites itself; the
                // mirror lets a group read near the end see the first slots without wrapping.
                int duplicateIndex = (insertionIndex - 7 & newCapacity) + (newCapacity & 7);
                int duplicateWord = duplicateIndex >> 3;
                int duplicateShift = (duplicateIndex & 7) << 3;
                words[duplicateWord] = ~(255L << duplicateShift) & words[duplicateWord] | hashByte << duplicateShift;
                return ~insertionIndex;
            }

            // Moves to the next group at steps of 8, 16, 24 and so on past the previous start,
            // wrapped by the mask.
            probeOffset += 8;
            index = index + probeOffset & mask;
        }
    }

    /**
     * Returns the first slot on h1's probe path whose control byte has its high bit set and low
     * bit clear, which here means empty (128) or deleted (254); full bytes and the 255 sentinel
     * are skipped, and metadata is not changed.
     */
    public final int findEmptySlot(int h1) {
        int mask = this.capacity;
        int index = h1 & mask;
        int probeOffset = 0;

        while (true) {
            long[] controlWords = this.metadata;
            int wordIndex = index >> 3;
            int shift = (index & 7) << 3;
            long low = controlWords[wordIndex] >>> shift;
            long group = controlWords[wordIndex + 1] << 64 - shift & -(long) shift >> 63 | low;
            long cascade = group & ~group << 7 & 0x8080808080808080L;

            if (cascade != 0L) {
                return index + (Long.numberOfTrailingZeros(cascade) >> 3) & mask;
            }
            probeOffset += 8;
            index = index + probeOffset & mask;
        }
    }

    /**
     * The budget is SizeMath.shrinkCapacity of the capacity, minus the entries already present.
     */
    public final void updateGrowthLeft() {
        growthLeft = (SizeMath.shrinkCapacity(getCapacity())) - size;
    }

    /**
     * Rebuilds the table at SizeMath.nextCapacity(capacity) and rehashes every entry; findIndex
     * calls this only when growthLeft is 0 and then searches the new table.
     */
    public final void resizeIfNeeded() {
        if (capacity > 8 && Long.compareUnsigned(ULongValue.of(ULongValue.of(size) * 32L), ULongValue.of(ULongValue.of(capacity) * 25L)) <= 0) {
            resizeStorage(SizeMath.nextCapacity(capacity));
        } else {
            resizeStorage(SizeMath.nextCapacity(capacity));
        }
    }

    /**
     * Marks the slot and its mirror as deleted (254) rather than empty, so probe paths through it
     * still reach later keys, since findIndex stops only at groups holding an empty byte.
     * growthLeft is not restored and values[index] is left as is; only keys[index] is cleared.
     */
    public final void removeValueAt(int index) {
        size--;
        long[] controlWords = this.metadata;
        int wordIndex = index >> 3;
        int shift = (index & 7) << 3;
        controlWords[wordIndex] = controlWords[wordIndex] & ~(255L << shift) | 254L << shift;
        int mask = this.capacity;
        int duplicateIndex = (index - 7 & mask) + (mask & 7);
        int duplicateWord = duplicateIndex >> 3;
        int duplicateShift = (duplicateIndex & 7) << 3;
        controlWords[duplicateWord] = controlWords[duplicateWord] & ~(255L << duplicateShift) | 254L << duplicateShift;
        keys[index] = null;
    }

    // Reallocates the table and reinserts every full slot
    public final void resizeStorage(int newCapacity) {
        long[] previousMetadata = this.metadata;
        Object[] previousKeys = this.keys;
        int[] previousValues = this.values;
        int previousCapacity = this.capacity;
        // allocate also recomputes growthLeft from the unchanged size, so the loop below does not
        // touch it.
        allocate(newCapacity);
        Object[] newKeys = this.keys;
        int[] newValues = this.values;
        for (int i = 0; i < previousCapacity; i++) {
            // Only bytes below 128 mark full slots; deleted and empty slots are dropped, and the
            // sentinel index lies outside the loop.
            if ((previousMetadata[i >> 3] >> ((i & 7) << 3) & 0xffL) < 128L) {
                Object key = previousKeys[i];
                int hash1 = (key != null ? key.hashCode() : 0) * -862048943;
                int hash = hash1 ^ hash1 << 16;
                // No key comparison is needed because the old table held each key once, so the
                // first free slot on the new probe path is taken.
                int index = findEmptySlot(hash >>> 7);
                long hashByte = hash & 0x7f;
                long[] words = this.metadata;
                int wordIndex = index >> 3;
                int shift = (index & 7) << 3;
                words[wordIndex] = words[wordIndex] & ~(255L << shift) | hashByte << shift;
                int mask = this.capacity;
                int duplicateIndex = (index - 7 & mask) + (mask & 7);
                int duplicateWord = duplicateIndex >> 3;
                int duplicateShift = (duplicateIndex & 7) << 3;
                words[duplicateWord] = words[duplicateWord] & ~(255L << duplicateShift) | hashByte << duplicateShift;
                newKeys[index] = key;
                newValues[index] = previousValues[i];
            }
        }
    }

    /**
     * Same as put without returning the old value; index ^= 0xffffffff is the same complement as
     * ~index.
     */
    public final void set(Object key, int value) {
        int index = findIndex(key);
        if (index < 0) {
            index ^= 0xffffffff;
        }
        keys[index] = key;
        values[index] = value;
    }
}
