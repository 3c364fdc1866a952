/*
 * An index-addressed array of objects that grows when a write lands past its end. A read past the
 * end returns null.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class GrowableArray {
    /**
     * Volatile, so readers see the new array as soon as set swaps it in.
     */
    private volatile AtomicReferenceArray<Object> array;

    public GrowableArray(int initialCapacity) {
        array = new AtomicReferenceArray<>(initialCapacity);
    }

    public final int size() {
        return array.length();
    }

    public final Object get(int index) {
        AtomicReferenceArray<Object> array = this.array;
        // A negative index still throws from the underlying array.
        return index < array.length() ? array.get(index) : null;
    }

    public final void set(int index, Object element) {
        AtomicReferenceArray<Object> array = this.array;
        int oldSize = array.length();

        if (index < oldSize) {
            array.set(index, element);
        } else {
            // The new length is the larger of index + 1 and double the old size: with size 4,
            // index 5 gives 8, and index 20 gives 21.
            AtomicReferenceArray<Object> newArray = new AtomicReferenceArray<>(kotlin.ranges.RangesKt.coerceAtLeast(index + 1, oldSize * 2));

            for(int i = 0; i < oldSize; ++i) {
                newArray.set(i, array.get(i));
            }

            newArray.set(index, element);
            this.array = newArray;
        }
    }
}
