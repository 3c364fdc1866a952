package unnamed;

public abstract class SizeMath {

    public static final long[] EMPTY_METADATA = {-9187201950435737345L, -1};

    public static final MutableHashTable EMPTY_TABLE = new MutableHashTable(0);

    // Number of entries the given capacity holds at a 7/8 load factor
    public static final int maxSizeForCapacity(int i) {
        // Capacity 7 holds 6; otherwise n - n/8. For example, 15 gives 15 - 1 = 14.
        if (i == 7) {
            return 6;
        }
        return i - (i / 8);
    }

    public static final MutableHashTable newTable() {
        return new MutableHashTable(0, 1, null);
    }

    public static final int nextCapacity(int i) {
        // Growth: 0 becomes 6, otherwise 2n + 1, so 7 gives 15 and 15 gives 31.
        if (i == 0) {
            return 6;
        }
        return (i * 2) + 1;
    }

    // All-ones bit mask that covers the highest set bit of the value
    public static final int normalizeCapacity(int i) {
        // For example, 10 (binary 1010) gives 15 (1111), and 0 or negative gives 0.
        return i > 0 ? -1 >>> Integer.numberOfLeadingZeros(i) : 0;
    }

    // Capacity needed for the given number of entries at a 7/8 load factor
    public static final int capacityForSize(int i) {
        if (i == 7) {
            return 8;
        }
        // For example, 14 gives 14 + 13/7 = 15, the inverse of maxSizeForCapacity(15).
        return i + (i - 1) / 7;
    }
}
