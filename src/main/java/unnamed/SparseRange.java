/*
 * An index range with a sparse int mapping, optional index bounds and a default value.
 */
package unnamed;

import android.util.SparseIntArray;

public class SparseRange {
    public final int defaultValue;
    public final int end;
    public final SparseIntArray mapping;
    public final int maxIndex;
    public final int minIndex;
    public boolean trimmed;
    public final int start;

    /**
     * Uses an index floor of 0, no upper bound (Integer.MAX_VALUE) and a default value of -1.
     */
    public SparseRange(int start, int end, SparseIntArray mapping) {
        this(start, end, mapping, 0, Integer.MAX_VALUE, -1);
    }

    public SparseRange(int start, int end, SparseIntArray mapping, int minIndex, int maxIndex, int defaultValue) {
        // Throws IllegalArgumentException for a negative start or for an end before start. (5, 3)
        // is rejected, while (3, 3) is accepted as an empty-width range.
        androidx.core.util.Preconditions.checkArgument(start >= 0 && end >= start);
        this.start = start;
        this.end = end;
        this.mapping = mapping;
        this.minIndex = minIndex;
        this.maxIndex = maxIndex;
        this.defaultValue = defaultValue;
    }

}
