/*
 * Keeps int keys and object values in parallel open-addressed arrays, with one control byte per
 * slot packed eight to a long and scanned eight at a time. findSlot splits a key's hash into a
 * probe start and a 7-bit tag and compares tags group by group. On a miss it claims a free slot,
 * and put writes the pair there. When growthLeft is used up, resize calls rehash, which
 * reallocates through allocate and initControl and reinserts every full slot with findEmptySlot.
 */
package unnamed;

import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
public final class IntObjectMap extends HashTableBase {
    /**
     * Free slots with byte 128 that inserts may still claim before a resize; set by
     * updateGrowthLeft and lowered only when findSlot claims a 128 slot.
     */
    public int growthLeft;

    /**
     * Kotlin default-argument bridge: when bit 0 of mask is set, initialCapacity is ignored and 6
     * is used, so (0, 1, null) requests 6.
     */
    public IntObjectMap(int initialCapacity, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 6 : initialCapacity);
    }

    public IntObjectMap(int initialCapacity) {
        super(null);
        // Zero passes this check; only negative values are rejected.
        if (initialCapacity < 0) {
            throw new IllegalArgumentException("Capacity must be a positive value.".toString());
        }
        allocate(SizeMath.expandCapacity(initialCapacity));
    }

    /**
     * Moves every entry into a table sized by SizeMath.growCapacity(capacity), which also
     * recomputes growthLeft through allocate.
     */
    public final void resize() {
        if (this.capacity > 8 && Long.compareUnsigned(LongMath.toUnsignedLong(LongMath.toUnsignedLong(this.size) * 32L), LongMath.toUnsignedLong(LongMath.toUnsignedLong(this.capacity) * 25L)) <= 0) {
            rehash(SizeMath.growCapacity(this.capacity));
        } else {
            rehash(SizeMath.growCapacity(this.capacity));
        }
    }

    // Returns the slot holding the key, claiming a free slot for it when absent.
    public final int findSlot(int key) {
        int hash = Integer.hashCode(key) * -862048943;
        int spread = hash ^ hash << 16;
        int hash1 = spread >>> 7;
        // The bits above the low seven pick the probe start, and the low seven become the tag, so
        // every tag written here is 0..127 with its top bit clear.
        int hash2 = spread & 0x7f;
        int capacity = this.capacity;
        int probeOffset = hash1 & capacity;
        int probeIndex = 0;
        while (true) {
            long[] control = this.control;
            int groupIndex = probeOffset >> 3;
            int shift = (probeOffset & 7) << 3;
            long low = control[groupIndex] >>> shift;
            // Gathers the eight bytes from probeOffset on even across two longs; when shift is 0
            // the second term is masked to zero, because a Java shift by 64 leaves the value
            // unchanged.
            long group = control[groupIndex + 1] << 64 - shift & -(long) shift >> 63 | low;
            long tag = hash2;
            // Multiplying by 0x0101010101010101 copies the tag into all eight bytes, so XOR leaves
            // a zero byte wherever a stored tag equals it.
            long matches = group ^ tag * 72340172838076673L;
            // Sets the top bit of each zero byte of matches; a byte just above a true zero can be
            // flagged too, so each candidate's key is compared. bits &= bits - 1 drops the lowest
            // candidate.
            for (long bits = ~matches & matches - 72340172838076673L & 0x8080808080808080L; bits != 0L; bits &= bits - 1L) {
                // A hit in byte 3 at probeOffset 13 with capacity 15 gives (3 + 13) & 15 = 0.
                int index = (Long.numberOfTrailingZeros(bits) >> 3) + probeOffset & capacity;
                if (keys[index] == key) {
                    return index;
                }
            }
            // Stops at a group holding a byte with top bit set and bit 1 clear (128 qualifies, 254
            // and 255 do not): the key cannot lie further along.
            if ((~group << 6 & group & 0x8080808080808080L) != 0L) {
                int index = findEmptySlot(hash1);
                // Claiming a 254 byte costs no growth, so only other slots force a resize; every
                // index changes afterwards, so the slot is found again.
                if (this.growthLeft == 0 && (this.control[index >> 3] >> ((index & 7) << 3) & 0xffL) != 254L) {
                    resize();
                    index = findEmptySlot(hash1);
                }
                size++;
                int remaining = this.growthLeft;
                long[] slots = this.control;
                int slotGroup = index >> 3;
                long word = slots[slotGroup];
                int slotShift = (index & 7) << 3;
                this.growthLeft = remaining - ((word >> slotShift & 0xffL) == 128L ? 1 : 0);
                slots[slotGroup] = ~(255L << slotShift) & word | tag << slotShift;
                int currentCapacity = this.capacity;
                // Copies the tag into the mirror bytes after the sentinel so group reads near the
                // end see slots 0..6 again: with capacity 15, index 2 maps to (-5 & 15) + 7 = 18,
                // index 10 to 3 + 7 = 10, itself.
                int cloneIndex = (index - 7 & currentCapacity) + (currentCapacity & 7);
                int cloneGroup = cloneIndex >> 3;
                int cloneShift = (cloneIndex & 7) << 3;
                slots[cloneGroup] = ~(255L << cloneShift) & slots[cloneGroup] | tag << cloneShift;
                return index;
            }
            // Steps 8, 16, 24 slots further in turn, wrapping through the mask.
            probeIndex += 8;
            probeOffset = probeOffset + probeIndex & capacity;
        }
    }

    public final int findEmptySlot(int hash1) {
        int capacity = this.capacity;
        int probeOffset = hash1 & capacity;
        int probeIndex = 0;
        while (true) {
            long[] control = this.control;
            int groupIndex = probeOffset >> 3;
            int shift = (probeOffset & 7) << 3;
            long low = control[groupIndex] >>> shift;
            long group = control[groupIndex + 1] << 64 - shift & -(long) shift >> 63 | low;
            // Keeps bytes with top bit set and bit 0 clear, so 128 or 254 but not the 255
            // sentinel; probing continues until one appears.
            long emptyOrDeleted = group & ~group << 7 & 0x8080808080808080L;
            if (emptyOrDeleted != 0L) {
                return probeOffset + (Long.numberOfTrailingZeros(emptyOrDeleted) >> 3) & capacity;
            }
            probeIndex += 8;
            probeOffset = probeOffset + probeIndex & capacity;
        }
    }

    public final void updateGrowthLeft() {
        this.growthLeft = SizeMath.shrinkCapacity(getMaxLoad()) - this.size;
    }

    public final void initControl(int requestedCapacity) {
        long[] createEmpty;
        if (requestedCapacity == 0) {
            createEmpty = SizeMath.masks;
        } else {
            // One long per eight bytes for the slots, sentinel and a trailing mirror group:
            // capacity 7 gives 2 longs, 15 gives 3. Every byte starts as 128.
            createEmpty = new long[(requestedCapacity + 15 & ~7) >> 3];
            ArraysKt.fill$default(createEmpty, -9187201950435737472L, 0, 0, 6, null);
        }
        this.control = createEmpty;
        int groupIndex = requestedCapacity >> 3;
        long j = createEmpty[groupIndex];
        // Puts 255 at byte index capacity: it matches no tag and neither search stops at it.
        long sentinel = 255L << ((requestedCapacity & 7) << 3);
        createEmpty[groupIndex] = j & ~sentinel | sentinel;
        updateGrowthLeft();
    }

    public final void allocate(int requestedCapacity) {
        int newActualCapacity;
        if (requestedCapacity > 0) {
            // The result serves as the probe mask everywhere.
            newActualCapacity = Math.max(7, SizeMath.highestBitMask(requestedCapacity));
        } else {
            newActualCapacity = 0;
        }
        this.capacity = newActualCapacity;
        initControl(newActualCapacity);
        this.keys = new int[newActualCapacity];
        this.values = new Object[newActualCapacity];
    }

    public final void rehash(int newCapacity) {
        long[] oldControl = this.control;
        int[] oldKeys = this.keys;
        Object[] oldValues = this.values;
        int oldCapacity = this.capacity;
        allocate(newCapacity);
        int[] newKeys = this.keys;
        Object[] newValues = this.values;
        for (int i = 0; i < oldCapacity; i++) {
            // Only bytes below 128 hold a tag, so only those slots carry entries.
            if ((oldControl[i >> 3] >> ((i & 7) << 3) & 0xffL) < 128L) {
                int key = oldKeys[i];
                int hc = Integer.hashCode(key) * -862048943;
                int spread = hc ^ hc << 16;
                // Keys are distinct, so the first free slot is taken without comparing; growthLeft
                // stays, as allocate already subtracted the unchanged size.
                int targetSlot = findEmptySlot(spread >>> 7);
                long tag = spread & 0x7f;
                long[] control = this.control;
                int slotGroup = targetSlot >> 3;
                int slotShift = (targetSlot & 7) << 3;
                control[slotGroup] = control[slotGroup] & ~(255L << slotShift) | tag << slotShift;
                int currentCapacity = this.capacity;
                int cloneIndex = (targetSlot - 7 & currentCapacity) + (currentCapacity & 7);
                int cloneGroup = cloneIndex >> 3;
                int cloneShift = (cloneIndex & 7) << 3;
                control[cloneGroup] = ~(255L << cloneShift) & control[cloneGroup] | tag << cloneShift;
                newKeys[targetSlot] = key;
                newValues[targetSlot] = oldValues[i];
            }
        }
    }

    public final void put(int key, Object value) {
        // Either the key's existing slot, whose value is overwritten, or a new slot already
        // counted in size.
        int index = findSlot(key);
        this.keys[index] = key;
        this.values[index] = value;
    }
}
