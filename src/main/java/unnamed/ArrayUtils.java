/*
 * Static helpers for sorted primitive arrays. The binary searches cover the first size elements
 * and return either the match index or the complement of the insertion point. The sizing helpers
 * round a requested capacity up to a power-of-two-based size. Shared empty arrays and a
 * null-tolerant equality check complete the set.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class ArrayUtils {
    public static final int[] EMPTY_INTS = new int[0];
    public static final long[] EMPTY_LONGS = new long[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    /**
     * a must be sorted ascending in its first size slots, and with duplicates any matching index
     * may be returned. Example: for {1,3,5} and value 4 the loop ends with lo=2 and returns ~2,
     * that is -3.
     */
    public static final int binarySearch(int[] a, int size, int value) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            int midVal = a[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;  // value found
            }
        }
        return ~lo;  // value not present
    }

    /**
     * Intrinsics.areEqual treats two nulls as equal and otherwise calls a.equals(b).
     */
    public static final boolean objectsEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    // Smallest (2^i - 12) for i in [4, 32) that fits the request, else the request itself
    public static final int idealByteArraySize(int need) {
        // Example: need 20 fits 2^5-12=20 and returns 20, while need 21 moves on to 2^6-12=52.
        int i = 4;

        while(true) {
            if (i < 32) {
                int size = (1 << i) - 12;
                if (need > size) {
                    ++i;
                    continue;
                }

                need = size;
            }

            return need;
        }
    }

    public static final int idealIntArraySize(int need) {
        // Example: need 6 becomes 24 bytes, rounded up to 52, which gives 13 ints.
        return idealByteArraySize(need * 4) / 4;
    }

    public static final int idealLongArraySize(int need) {
        return idealByteArraySize(need * 8) / 8;
    }

    // Returns the index of the value, or the bitwise complement of its insertion point
    public static final int binarySearchInt(int[] array, int size, int value) {
        // Same search as binarySearch, after rejecting a null array.
        Intrinsics.checkNotNullParameter(array, "array");
        int range = size - 1;
        int lo = 0;

        while(lo <= range) {
            int mid = lo + range >>> 1;
            int midVal = array[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else {
                // midVal is not below value here, so this test holds only on an exact match.
                if (midVal <= value) {
                    return mid;
                }

                range = mid - 1;
            }
        }

        return ~lo;
    }

    public static final int binarySearchLong(long[] array, int size, long value) {
        // Long version of binarySearchInt, with the same null check and return convention.
        Intrinsics.checkNotNullParameter(array, "array");
        int range = size - 1;
        int lo = 0;

        while(lo <= range) {
            int mid = lo + range >>> 1;
            long midVal = array[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else {
                if (midVal <= value) {
                    return mid;
                }

                range = mid - 1;
            }
        }

        return ~lo;
    }
}
