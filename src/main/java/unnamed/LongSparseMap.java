/*
 * A map from long keys to values, with the keys kept in ascending order in parallel arrays and
 * looked up by binary search. insert never changes this map: it builds and returns a new one,
 * dropping entries whose value is null. replace writes into the existing values array, so setting
 * a value to null effectively removes that key at the next insert.
 */
package unnamed;

public final class LongSparseMap {
    public final int size;
    public final long[] keys;
    public final Object[] values;

    public LongSparseMap(int insize, long[] inkeys, Object[] invalues) {
        this.size = insize;
        this.keys = inkeys;
        this.values = invalues;
    }

    /**
     * Returns the slot of key, or a negative number when the key is absent; an empty map gives -1.
     * With two or more keys, a miss returns -(insertion point + 1).
     */
    public final int indexOfKey(long key) {
        int max = this.size - 1;
        int index = -1;
        if (max != -1) {
            int min = 0;
            if (max != 0) {
                while (min <= max) {
                    // The unsigned shift keeps the midpoint correct even if min + max overflows
                    // int.
                    int mid = (min + max) >>> 1; // binary search
                    long midKey = this.keys[mid];
                    if (midKey < key) {
                        min = mid + 1;
                    } else if (midKey > key) {
                        max = mid - 1;
                    } else {
                        return mid; // key found
                    }
                }
                return -(min + 1);  // key not found.
            }
            // single key: compare directly
            long key2 = this.keys[0];
            if (key2 == key) {
                index = 0;
            } else if (key2 > key) {
                index = -2;
            }
        }
        return index;
    }

    public final Object get(long key) {
        int index = this.indexOfKey(key);
        return index >= 0 ? this.values[index] : null;
    }

    public final LongSparseMap insert(long key, Object value) {
        int oldSize = this.size;
        int newSize = 0;
        // The new size counts the non-null values plus one. Example: values [a, null, b] give 2 +
        // 1 = 3.
        for (Object ltmp : this.values) {
            if (ltmp != null) {
                newSize++;
            }
        }
        newSize++;
        long[] newKeys = new long[newSize];
        Object[] newValues = new Object[newSize];

        int pos = 0;
        if (newSize > 1) {
            boolean wasKeyInserted = false;
            int oldPos = 0;
            // Example: keys [10, 30] and insert(20, c). 10 is copied to slot 0; at 30 > 20, the
            // value 20 goes to slot 1; the rest loop then copies 30 to slot 2, giving [10, 20,
            // 30].
            while ((pos < newSize) && (oldPos < oldSize))  {
                long oldKey = this.keys[oldPos];
                Object oldValue = this.values[oldPos];
                if (oldKey > key) {
                    // inserting in the middle
                    newKeys[pos] = key;
                    newValues[pos] = value;
                    wasKeyInserted = true;
                    ++pos;
                    break;
                } else {
                    if (oldValue != null) {
                        newKeys[pos] = oldKey;
                        newValues[pos] = oldValue;
                        ++pos;
                    }
                    ++oldPos;
                }
            }
            // either we inserted in the middle or we ran to the end of the array
            if (!wasKeyInserted) {
                // No larger old key was found, so the new key is appended. Example: keys [10, 30]
                // with values [null, b] and insert(40, d) give [30, 40].
                newKeys[newSize - 1] = key;
                newValues[newSize - 1] = value;
            } else {
                // copy the rest, not forgetting to skip null values
                while (pos < newSize) {
                    long oldKey = this.keys[oldPos];
                    Object oldValue = this.values[oldPos];
                    if (oldValue != null) {
                        newKeys[pos] = oldKey;
                        newValues[pos] = oldValue;
                        ++pos;
                    }
                    ++oldPos;
                }
            }
        } else {
            // Reached when no non-null values exist, so the result holds only the new entry.
            newKeys[0] = key;
            newValues[0] = value;
        }

        return new LongSparseMap(newSize, newKeys, newValues);
    }

    public final boolean replace(long key, Object value) {
        int index = this.indexOfKey(key);
        if (index < 0) {
            return false;
        } else {
            // This mutates the shared values array in place and does not change the size or key
            // order. It returns false when the key is absent.
            this.values[index] = value;
            return true;
        }
    }
}
