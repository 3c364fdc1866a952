/*
 * Small identity-keyed map kept in two parallel arrays, with the keys sorted by identity hash code
 * so that lookups can use binary search. find returns either a key's slot or an encoded insertion
 * point, and get, contains and set all rely on it. set either overwrites a value in place or
 * shifts the tail right and inserts, doubling both arrays when they are full. Keys are compared
 * with ==, never with equals.
 */
package unnamed;

import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
public final class SimpleObjectMap {
    /**
     * keys[i] pairs with values[i]; only the first size slots hold entries.
     */
    public Object[] keys;
    public Object[] values;
    public int size;

    public SimpleObjectMap(int capacity) {
        this.keys = new Object[capacity];
        this.values = new Object[capacity];
    }

    public /* synthetic */ SimpleObjectMap(int capacity, int mask, DefaultConstructorMarker marker) {
        // Bit 1 of the mask means the caller omitted the capacity, which then defaults to 16.
        this((mask & 1) != 0 ? 16 : capacity);
    }

    public final void clear() {
        this.size = 0;
        // Both arrays are filled with null, not just size reset, so the map drops its references
        // to the old keys and values while keeping its capacity.
        ArraysKt.fill$default(this.keys, (Object) null, 0, 0, 6, (Object) null);
        ArraysKt.fill$default(this.values, (Object) null, 0, 0, 6, (Object) null);
    }

    public final boolean contains(Object key) {
        if (find(key) >= 0) {
            return true;
        }
        return false;
    }

    // Binary search over keys sorted by identity hash; returns the index or -(insertion point + 1)
    public final int find(Object key) {
        int hash = IdentityHashes.identityHashCode(key);
        int high = this.size - 1;
        int low = 0;
        Object[] keys = this.keys;
        while (low <= high) {
            // The unsigned shift halves the sum correctly even if low + high overflows int.
            int mid = (low + high) >>> 1;
            Object midKey = keys[mid];
            int midHash = IdentityHashes.identityHashCode(midKey);
            if (midHash < hash) {
                low = mid + 1;
            } else if (midHash > hash) {
                high = mid - 1;
            } else if (key == midKey) {
                return mid;
            } else {
                // Equal hashes for different objects: the run of same-hash keys around mid has to
                // be scanned one by one.
                return findWithSameHash(mid, key, hash);
            }
        }
        // Not found: low is the slot that keeps the order, encoded as a negative number so that
        // slot 0 becomes -1. With hashes [10,20,30] and a key hash of 25, low ends at 2 and the
        // result is -3.
        return -(low + 1);
    }

    // Scans neighbours sharing the same identity hash for the exact key
    public final int findWithSameHash(int index, Object key, int hash) {
        Object[] keys = this.keys;
        int size = getSize();
        // Walk left first, stopping at the first key with a different hash, because keys sharing a
        // hash sit next to each other.
        for (int before = index - 1; -1 < before; before--) {
            Object candidate = keys[before];
            if (candidate == key) {
                return before;
            }
            if (IdentityHashes.identityHashCode(candidate) != hash) {
                break;
            }
        }
        while (true) {
            index++;
            if (index >= size) {
                // Ran past the last entry, so the key belongs after the end of the run.
                return -(size + 1);
            }
            Object candidate = keys[index];
            if (candidate == key) {
                return index;
            }
            if (IdentityHashes.identityHashCode(candidate) != hash) {
                // The first different hash ends the run; the key would be inserted just before it.
                return -(index + 1);
            }
        }
    }

    public final Object get(Object key) {
        int index = find(key);
        if (index >= 0) {
            return this.values[index];
        }
        return null;
    }

    public final Object[] getKeys() {
        return this.keys;
    }

    public final int getSize() {
        return this.size;
    }

    public final Object[] getValues() {
        return this.values;
    }

    public final boolean isNotEmpty() {
        if (this.size > 0) {
            return true;
        }
        return false;
    }

    public final void set(Object key, Object value) {
        boolean grow;
        Object[] oldKeys = this.keys;
        Object[] oldValues = this.values;
        int size = this.size;
        int index = find(key);
        if (index >= 0) {
            oldValues[index] = value;
            return;
        }
        // Decodes the insertion slot: -3 becomes 2.
        int insertAt = -(index + 1);
        // The arrays are full only when size equals capacity; otherwise the insert shifts entries
        // within the current arrays.
        if (size == oldKeys.length) {
            grow = true;
        } else {
            grow = false;
        }
        Object[] newKeys = oldKeys;
        if (grow) {
            newKeys = new Object[size * 2];
        }
        int shiftedStart = insertAt + 1;
        // Moves the entries from insertAt to size one slot right, into the new array when growing
        // or within the same array otherwise; copyInto copes with the overlapping in-place move.
        ArraysKt.copyInto(oldKeys, newKeys, shiftedStart, insertAt, size);
        if (grow) {
            // When growing, the prefix before insertAt must be copied too, since the new array
            // starts empty. With capacity 4 full and insertAt 1, keys 1 to 3 move to 2 to 4, key 0
            // stays at 0, and the new key goes in at 1.
            ArraysKt.copyInto$default(oldKeys, newKeys, 0, 0, insertAt, 6, (Object) null);
        }
        newKeys[insertAt] = key;
        this.keys = newKeys;
        Object[] newValues = oldValues;
        if (grow) {
            newValues = new Object[size * 2];
        }
        ArraysKt.copyInto(oldValues, newValues, shiftedStart, insertAt, size);
        if (grow) {
            ArraysKt.copyInto$default(oldValues, newValues, 0, 0, insertAt, 6, (Object) null);
        }
        newValues[insertAt] = value;
        this.values = newValues;
        // The size is raised only after both arrays hold the new entry.
        this.size++;
    }
}
