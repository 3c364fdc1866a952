package unnamed;

import androidx.collection.ScatterSet;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implementation of a write-able set based on [ScatterSet].
 *
 * This implementation is not thread-safe. To guard a set against
 * concurrent reads and modifications, synchronization must be used.
 */
public final class MutableScatterSet extends ScatterSet {
    public int growthLeft;

    public MutableScatterSet(int initialCapacity, int mask, DefaultConstructorMarker marker) {
        // When bit 0 of mask is set, the capacity argument is ignored and 6 is used.
        this((mask & 1) != 0 ? 6 : initialCapacity);
    }

    public MutableScatterSet(int initialCapacity) {
        super(null);
        if (initialCapacity < 0) {
            throw new IllegalArgumentException("Capacity must be a positive value.".toString());
        }
        // _capacity doubles as the probe mask, and every slot index is wrapped with & _capacity.
        allocateStorage(SizeMath.expandCapacity(initialCapacity));
    }

    /**
     * Adds the specified element [element] to the set, returning `true`
     * if the element was not present before calling this function.
     * Adding an element already present in the set has no effect, and returns `false`.
     */
    public final boolean add(Object element) {
        // findInsertIndex raises _size only when it claims a new slot, so a size change means the
        // element was absent.
        int currentSize = getSize();
        int index = findInsertIndex(element);
        elements[index] = element;
        return getSize() != currentSize;
    }

    public final void resizeIfNeeded() {
        if (_capacity > 8
                && Long.compareUnsigned(
                                LongMath.asUnsigned(LongMath.asUnsigned(_size) * 32L),
                                LongMath.asUnsigned(LongMath.asUnsigned(_capacity) * 25L))
                        <= 0) {
            rehashToCapacity(SizeMath.growCapacity(_capacity));
        } else {
            rehashToCapacity(SizeMath.growCapacity(_capacity));
        }
    }

    public final void clearElements() {
        _size = 0;
        long[] metadata = this.metadata;
        // The shared SizeMath.masks array is never written to. Otherwise every byte is reset to
        // 0x80 (empty), and byte _capacity gets 0xFF again as the end-of-table marker.
        if (metadata != SizeMath.masks) {
            ArraysKt.fill$default(metadata, -9187201950435737472L, 0, 0, 6, null);
            long[] metadata2 = this.metadata;
            int capacity = _capacity;
            int index = capacity >> 3;
            long current = metadata2[index];
            long mask = 255L << ((capacity & 7) << 3);
            metadata2[index] = (current & ~mask) | mask;
        }
        ArraysKt.fill(elements, null, 0, _capacity);
        updateGrowthLeft();
    }

    /**
     * Finds the index where an element should be added during insertion.
     *
     * @param element The element being inserted, may be null.
     * @return The index within the array where the element can be inserted.
     */
    public final int findInsertIndex(Object element) {
        // The scrambled hash is split: the low 7 bits are stored in the slot's metadata byte, and
        // the remaining bits pick the first slot to probe.
        int hash = (element != null ? element.hashCode() : 0) * -862048943;
        int hash2 = hash ^ hash << 16;
        int step = hash2 >>> 7;
        int metadataHash = hash2 & 0x7f;

        int mask = _capacity;
        int index = step & mask;
        int probeOffset = 0;

        while (true) {
            long[] metadata = this.metadata;
            int chunkIndex = index >> 3;
            int bitOffset = (index & 7) << 3;

            long current = metadata[chunkIndex] >>> bitOffset;
            // Reads 8 metadata bytes starting at any slot, spanning two longs. Java masks shift
            // counts to 6 bits, so a shift by 64 is a shift by 0. The sign mask (all ones only
            // when bitOffset > 0) drops the second long when the read is aligned.
            long group = metadata[chunkIndex + 1] << 64 - bitOffset & -(long) bitOffset >> 63 | current;
            long hashBits = metadataHash;
            // Multiplying by 0x0101010101010101 copies the 7-bit hash into every byte, so bytes
            // equal to it become zero.
            long matching = group ^ hashBits * 72340172838076673L;

            // Flags zero bytes as candidate matches; each one is confirmed with equals before it
            // is returned.
            for (long matchedIndexBitmask = ~matching & matching - 72340172838076673L & 0x8080808080808080L;
                    matchedIndexBitmask != 0L;
                    matchedIndexBitmask &= matchedIndexBitmask - 1L) {
                int actualMatchIndex = index + (Long.numberOfTrailingZeros(matchedIndexBitmask) >> 3) & mask;
                if (Intrinsics.areEqual(elements[actualMatchIndex], element)) {
                    return actualMatchIndex;
                }
            }

            // Selects bytes whose bit 7 is set and bit 1 is clear, which only 0x80 (empty)
            // satisfies. An empty slot in the group ends the chain, so the element is absent.
            if ((~group << 6 & group & 0x8080808080808080L) != 0L) {
                int newIndex = findFreeSlot(step);
                // Reusing a deleted slot (254) costs no growth. Only when no growth is left and
                // the slot is not deleted does the table resize, and the free slot is then looked
                // up again in the new arrays.
                if (growthLeft == 0
                        && (this.metadata[newIndex >> 3] >> ((newIndex & 7) << 3) & 0xffL) != 254L) {
                    resizeIfNeeded();
                    newIndex = findFreeSlot(step);
                }
                _size++;

                int currentGrowthLeft = growthLeft;
                long[] metadata2 = this.metadata;
                int slotChunk = newIndex >> 3;
                long slot = metadata2[slotChunk];
                int slotShift = (newIndex & 7) << 3;
                // growthLeft drops only when the claimed slot was empty (128).
                growthLeft = currentGrowthLeft - ((slot >> slotShift & 0xffL) == 128L ? 1 : 0);

                metadata2[slotChunk] = slot & ~(255L << slotShift) | hashBits << slotShift;
                int capacity = _capacity;
                // The first 7 bytes are mirrored after the 0xFF marker, so a group read near the
                // end sees them without wrapping. With _capacity 7, slot 2 is mirrored at byte 10.
                // For slots 7 and up this rewrites the same byte.
                int index2 = (newIndex - 7 & capacity) + (capacity & 7);
                int chunk2 = index2 >> 3;
                int shift2 = (index2 & 7) << 3;
                metadata2[chunk2] = ~(255L << shift2) & metadata2[chunk2] | hashBits << shift2;

                return newIndex;
            }
            // Triangular probing: the group start moves by 8, then 16, then 24, and so on.
            probeOffset += 8;
            index = index + probeOffset & mask;
        }
    }

    /**
     * Finds the first empty slot in the backing arrays to insert an element,
     * probing from the given hash-derived start.
     *
     * @param step An integer value used to identify the position within an array.
     * @return The index of the empty slot.
     */
    public final int findFreeSlot(int step) {
        int mask = _capacity;
        int index = step & mask;
        int probeOffset = 0;
        while (true) {
            long[] metadata = this.metadata;
            int metadataChunkIndex = index >> 3;
            int bitOffset = (index & 7) << 3;

            long current = metadata[metadataChunkIndex] >>> bitOffset;
            long group = metadata[metadataChunkIndex + 1] << 64 - bitOffset & -(long) bitOffset >> 63 | current;
            // Selects bytes with bit 7 set and bit 0 clear, which are empty (0x80) or deleted
            // (0xFE) slots but never the 0xFF marker.
            long emptyBitmask = group & ~group << 7 & 0x8080808080808080L;

            if (emptyBitmask != 0L) {
                int indexOfFirstEmptySlotZeros = Long.numberOfTrailingZeros(emptyBitmask);
                int indexOfFirstEmptySlot = index + (indexOfFirstEmptySlotZeros >> 3);
                int returnedValue = indexOfFirstEmptySlot & mask;

                return returnedValue;
            }

            probeOffset += 8;
            index = index + probeOffset & mask;
        }
    }

    public final void updateGrowthLeft() {
        growthLeft = SizeMath.shrinkCapacity(getCapacity()) - _size;
    }

    /**
     * Allocates the underlying array for metadata that holds hash suffixes
     * for backing elements.
     */
    public final void allocateMetadata(int capacity) {
        long[] masks;
        if (capacity == 0) {
            masks = SizeMath.masks;
        } else {
            // One byte per slot plus the marker and the mirrored bytes, rounded up to whole longs.
            // For example, capacity 7 gives (22 & ~7) >> 3 = 2 longs.
            masks = new long[(capacity + 15 & ~7) >> 3];
            ArraysKt.fill$default(masks, -9187201950435737472L, 0, 0, 6, null);
        }
        this.metadata = masks;

        int index = capacity >> 3;
        long current = masks[index];
        long sentinel = 255L << ((capacity & 7) << 3);
        masks[index] = (current & ~sentinel) | sentinel;

        updateGrowthLeft();
    }

    /**
     * Allocates the storage for the backing arrays for metadata
     * and mapped values.
     */
    public final void allocateStorage(int capacity) {
        int capacity2;
        if (capacity > 0) {
            // A non-zero capacity is never below 7, so one 8-byte group plus the marker always
            // fits.
            capacity2 = Math.max(7, SizeMath.highestBitMask(capacity));
        } else {
            capacity2 = 0;
        }
        _capacity = capacity2;
        allocateMetadata(capacity2);
        elements = new Object[capacity2];
    }

    /**
     * Inserts the specified [element] into the set without reporting
     * whether it was already present.
     *
     * @param element The element to insert.
     */
    public final void insertUnchecked(Object element) {
        int index = findInsertIndex(element);
        elements[index] = element;
    }

    /**
     * Removes the specified [element] from the set.
     *
     * @return `true` if the element was present and removed, otherwise `false`.
     */
    public final boolean removeElement(Object element) {
        boolean removed = false;
        int h1 = (element != null ? element.hashCode() : 0) * -862048943;
        int hash2 = h1 ^ h1 << 16;
        int h2 = hash2 & 0x7f;
        int mask = _capacity;
        int index = hash2 >>> 7 & mask;
        int probeOffset = 0;
        while (true) {
            long[] metadata = this.metadata;
            int chunkIndex = index >> 3;
            int bitOffset = (index & 7) << 3;

            long current = metadata[chunkIndex] >>> bitOffset;
            long group = metadata[chunkIndex + 1] << 64 - bitOffset & -(long) bitOffset >> 63 | current;
            // Multiplying by 0x0101010101010101 copies the 7-bit hash into every byte; matching
            // bytes become zero.
            long hasMatch = h2 * 72340172838076673L ^ group;
            long matchedIndexBitmask = ~hasMatch & hasMatch - 72340172838076673L & 0x8080808080808080L;

            while (true) {
                int actualMatchIndex;
                if (matchedIndexBitmask != 0L) {
                    actualMatchIndex = (Long.numberOfTrailingZeros(matchedIndexBitmask) >> 3) + index & mask;
                    if (!Intrinsics.areEqual(elements[actualMatchIndex], element)) {
                        matchedIndexBitmask &= matchedIndexBitmask - 1L;
                        continue;
                    }
                } else {
                    // Keeps probing until the group holds an empty (0x80) byte. Only then is the
                    // element known to be absent, and false is returned.
                    if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                        probeOffset += 8;
                        index = index + probeOffset & mask;
                        break;
                    }
                    actualMatchIndex = -1;
                }
                if (actualMatchIndex >= 0) {
                    removed = true;
                }
                if (removed) {
                    removeAt(actualMatchIndex);
                }
                return removed;
            }
        }
    }

    /**
     * Removes a single entry from the set given its [index].
     */
    public final void removeAt(int index) {
        _size--;
        long[] metadata = this.metadata;
        int chunk = index >> 3;
        int shift = (index & 7) << 3;
        // Marked deleted (254), not empty, so probe chains that pass through this slot still reach
        // later elements. growthLeft is not restored.
        metadata[chunk] = (metadata[chunk] & ~(255L << shift)) | (254L << shift);

        int mask = _capacity;
        int idx = (index - 7 & mask) + (mask & 7);
        int chunk2 = idx >> 3;
        int shift2 = (idx & 7) << 3;
        // The mirrored copy must match the primary byte, or group reads near the table end would
        // disagree.
        metadata[chunk2] = (metadata[chunk2] & ~(255L << shift2)) | (254L << shift2);
        elements[index] = null;
    }

    /**
     * Rehash mapping to account for [newCapacity]. Entries will be rehashed
     * and reinserted for the new capacity.
     */
    public final void rehashToCapacity(int newCapacity) {
        // The old arrays are captured before allocateStorage replaces them.
        long[] currentMetadata = this.metadata;
        Object[] currentValues = this.elements;
        int currentCapacity = _capacity;
        allocateStorage(newCapacity);
        Object[] keys = this.elements;
        for (int i = 0; i < currentCapacity; i++) {
            // Bytes below 128 hold a 7-bit hash and mark occupied slots; empty, deleted and marker
            // bytes are skipped.
            if ((currentMetadata[i >> 3] >> ((i & 7) << 3) & 0xffL) < 128L) {
                Object key = currentValues[i];
                int hash1 = (key != null ? key.hashCode() : 0) * -862048943;
                int hash2 = hash1 ^ hash1 << 16;
                // No equality check is done, since the old entries are already distinct.
                int index = findFreeSlot(hash2 >>> 7);
                long h2 = hash2 & 0x7f;

                long[] metadata = this.metadata;
                int chunk = index >> 3;
                int shift = (index & 7) << 3;
                metadata[chunk] = (metadata[chunk] & ~(255L << shift)) | (h2 << shift);
                int mask = _capacity;
                int index2 = (index - 7 & mask) + (mask & 7);
                int chunk2 = index2 >> 3;
                int shift2 = (index2 & 7) << 3;
                metadata[chunk2] = ~(255L << shift2) & metadata[chunk2] | (h2 << shift2);
                keys[index] = key;
            }
        }
    }
}
