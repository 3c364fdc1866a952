package unnamed;

public abstract class ArrayUtils {
    public static final int[] EMPTY_INTS = new int[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    /**
     * Searches the first size entries, which must ascend. Returns the index, or ~insertion point
     * when absent; for example, insertion point 3 gives -4.
     */
    public static final int binarySearch(int[] a, int size, int value) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            // The unsigned shift keeps the midpoint right even when lo + hi overflows int.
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
}
