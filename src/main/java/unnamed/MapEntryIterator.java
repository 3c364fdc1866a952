/*
 * Walks a map's entries through a supplied iterator while holding one entry of lookahead, so
 * hasNext only checks whether a next entry was already fetched. The constructor records map.d()
 * and fetches the first entry. advance moves that entry into currentEntry and fetches the
 * following one. remove deletes the current entry from the map by key, but only while d() still
 * matches the recorded value, and then records the new value.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;

public abstract class MapEntryIterator {
    public final androidx.compose.runtime.snapshots.j map;

    public final Iterator iterator;

    /**
     * The value of map.d() last seen by this iterator. remove compares against it and then
     * refreshes it.
     */
    public int modCount;

    public Map.Entry currentEntry;

    public Map.Entry nextEntry;

    public MapEntryIterator(androidx.compose.runtime.snapshots.j map, Iterator iterator) {
        this.map = map;
        this.iterator = iterator;
        this.modCount = map.d();
        this.advance();
    }

    public final void advance() {
        this.currentEntry = this.nextEntry;
        Iterator iter = this.iterator;
        Map.Entry entry;
        if (iter.hasNext()) {
            Object next = this.iterator.next();
            entry = (Map.Entry)next;
        } else {
            entry = null;
        }

        this.nextEntry = entry;
    }

    public final Map.Entry getCurrentEntry() {
        return this.currentEntry;
    }

    public final androidx.compose.runtime.snapshots.j getMap() {
        return this.map;
    }

    public final Map.Entry getNextEntry() {
        return this.nextEntry;
    }

    public final boolean hasNext() {
        return this.nextEntry != null;
    }

    public static final int getModCount(MapEntryIterator iter) {
        return iter.modCount;
    }

    public static final void setModCount(MapEntryIterator iter, int modCount) {
        iter.modCount = modCount;
    }

    public final void remove() {
        // Fails fast when the map was changed outside this iterator.
        if (this.getMap().d() != getModCount(this)) {
            throw new ConcurrentModificationException();
        } else {
            Map.Entry entry = this.currentEntry;
            if (entry == null) {
                throw new IllegalStateException();
            } else {
                this.map.remove(entry.getKey());
                // Clearing the entry makes a second remove without an advance between them throw
                // IllegalStateException.
                this.currentEntry = null;
                Unit unit = Unit.INSTANCE;
                setModCount(this, this.getMap().d());
            }
        }
    }
}
