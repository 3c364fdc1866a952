/*
 * Presents the keys of an EntrySource as a mutable Set, where membership, size, iteration,
 * clearing and removal all act on the backing map.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public final class MapKeySetView
        extends AbstractCollection2
        implements Set,
                KMutableSet {
    public final EntrySource map;

    public MapKeySetView(EntrySource map) {
        this.map = map;
    }

    @Override
    public boolean add(Object obj) {
        // Keys can only enter through the backing map itself.
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        this.map.clear();
    }

    @Override
    public boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public int getSize() {
        return this.map.size();
    }

    @Override
    public Iterator iterator() {
        return new KeyIterator(this.map);
    }

    @Override
    public boolean remove(Object obj) {
        // Checking first lets the method report whether a key was removed; an absent key returns
        // false and leaves the map untouched.
        if (!this.map.containsKey(obj)) {
            return false;
        }
        this.map.remove(obj);
        return true;
    }
}
