/*
 * Static bit and array helpers: a trailing-zero count for longs and a binary search over an int
 * array.
 */
package unnamed;

public abstract class BitOpsKt {
    public static final int trailingZeros(long $this$trailingZeros) {
        return countTrailingZeros($this$trailingZeros);
    }

    /**
     * Expects values sorted ascending. A hit returns its index and a miss returns -(insertion
     * point + 1). Example: {1, 3, 5} with target 4 moves left to 2, then right to 1, and returns
     * -3.
     */
    public static final int binarySearch(int[] values, int targetValue) {
        int leftIndex = 0;
        int rightIndex = values.length - 1;

        while (leftIndex <= rightIndex) {
            // The unsigned shift halves the sum without the overflow that (l + r) / 2 can hit on
            // large indexes.
            int middleIndex = (leftIndex + rightIndex) >>> 1;
            int middleValue = values[middleIndex];

            if (targetValue > middleValue) {
                leftIndex = middleIndex + 1;
            } else if (targetValue < middleValue) {
                rightIndex = middleIndex - 1;
            } else {
                return middleIndex;
            }
        }

        return -(leftIndex + 1);
    }

    // Returns -1 when no bit is set.
    public static final int countTrailingZeros(long value) {
        int count;
        // This narrows by halves (32, 16, 8, 4 bits), shifting off each all-zero low block.
        // Example: 256 skips 8 bits, leaving 1, so it returns 8.
        if ((0xffffffffL & value) == 0L) {
            count = 32;
            value >>= 32;
        } else {
            count = 0;
        }
        if ((0xffffL & value) == 0L) {
            count += 16;
            value >>= 16;
        }
        if ((0xffL & value) == 0L) {
            count += 8;
            value >>= 8;
        }
        if ((0xfL & value) == 0L) {
            count += 4;
            value >>= 4;
        }
        // After the narrowing the low nibble is non-zero unless the input was 0, so one of these
        // four checks matches.
        if ((1L & value) != 0L) {
            return count;
        }
        if ((2L & value) != 0L) {
            return count + 1;
        }
        if ((4L & value) != 0L) {
            return count + 2;
        }
        if ((8L & value) != 0L) {
            return count + 3;
        }
        return -1;
    }
}
