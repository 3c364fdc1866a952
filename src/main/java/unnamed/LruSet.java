/*
 * A thread-safe, insertion-ordered set capped at maxSize that evicts its oldest entry to make room
 * for a new one.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class LruSet {
    public final LinkedHashSet entries;
    public final int maxSize;

    public LruSet(int maxSize) {
        this.maxSize = maxSize;
        this.entries = new LinkedHashSet(maxSize);
    }

    /**
     * An element that is already present is removed and added again, which moves it to the newest
     * position without evicting anything. The result is true, since the element was removed just
     * before the add.
     */
    public final synchronized boolean addOrEvict(Object element) {
        LinkedHashSet set;
        // At capacity, evicts the oldest element, the first in iteration order, before adding a new element.
        if (this.entries.size() == this.maxSize && !this.entries.contains(element)) {
            set = this.entries;
            set.remove(set.iterator().next());
        }
        this.entries.remove(element);
        set = this.entries;
        return set.add(element);
    }

    /**
     * Uses the same lock as addOrEvict, so it never sees a half-done eviction.
     */
    public final synchronized boolean contains(Object element) {
        LinkedHashSet set;
        set = this.entries;
        return set.contains(element);
    }
}
