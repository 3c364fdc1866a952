/*
 * Keeps entries in a LinkedHashMap in insertion order, and keeps currentSize equal to the sum of
 * sizer.sizeOf over the stored non-null values. Every put and remove adjusts that sum. oldestKey
 * reports the first key in that order, and put moves a key to the end by removing it before
 * inserting it again.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * Maps keys to values and keeps the total size of the values, as measured by the sizer.
 * All access is synchronized.
 */
public class MemoryLruCache {
    public final LinkedHashMap map = new LinkedHashMap();
    public int currentSize = 0;
    public final SizeCalculator sizer;

    public MemoryLruCache(SizeCalculator sizer) {
        this.sizer = sizer;
    }

    public synchronized Object get(Object key) {
        return this.map.get(key);
    }

    public synchronized int count() {
        return this.map.size();
    }

    public synchronized Object oldestKey() {
        // Insertion order makes this the key put longest ago, or re-put longest ago; it is null
        // when the map is empty.
        return this.map.isEmpty() ? null : this.map.keySet().iterator().next();
    }

    public synchronized int getCurrentSize() {
        return this.currentSize;
    }

    /**
     * A null value counts as 0, so removing a missing key leaves the total unchanged. This method
     * is not synchronized itself, but here it is only called from synchronized methods.
     */
    public final int safeSizeOf(Object value) {
        return value == null ? 0 : this.sizer.sizeOf(value);
    }

    public synchronized Object put(Object key, Object item) {
        // Example: key k holds a value of size 3, and put(k, item) with an item of size 5 changes
        // the total by -3 then +5, net +2, and moves k to the end of the order.
        Object val = this.map.remove(key);
        this.currentSize -= safeSizeOf(val);

        this.map.put(key, item);
        this.currentSize += safeSizeOf(item);

        return val;
    }

    public synchronized Object remove(Object key) {
        Object val = this.map.remove(key);
        this.currentSize -= safeSizeOf(val);

        return val;
    }

    public synchronized void resetSizeIfEmpty() {
        // Resets the total only when no entries are left; while entries remain, the running sum is
        // left as it is.
        if(this.map.isEmpty()){
            this.currentSize = 0;
        }
    }
}
