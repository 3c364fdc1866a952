/*
 * Gives a live entry-set view over a MutableKeyMap. Iteration, size, clear and removal all act on
 * the map itself, while adding an entry always throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class MapEntrySet extends EntrySetBase {

    public final MutableKeyMap backingMap;

    public MapEntrySet(MutableKeyMap backingMap) {
        this.backingMap = backingMap;
    }

    @Override
    public Iterator iterator() {
        return new EntryIterator(this.backingMap);
    }

    @Override
    public boolean containsEntry(Map.Entry entry) {
        Object value = this.backingMap.get(entry.getKey());
        // A null lookup is ambiguous, so a null entry value matches only when the key is actually
        // present. For example, a key mapped to null matches (k, null), while an absent key does
        // not.
        return value != null ? Intrinsics.areEqual(value, entry.getValue()) : entry.getValue() == null && this.backingMap.containsKey(entry.getKey());
    }

    @Override
    public boolean add(Object element) {
        return this.addEntry((Map.Entry) element);
    }

    public boolean addEntry(Map.Entry element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean removeEntry(Map.Entry element) {
        // Uses the map's two-argument remove, so the entry is removed only when the key still maps
        // to that value.
        return this.backingMap.remove(element.getKey(), element.getValue());
    }

    @Override
    public int getSize() {
        return this.backingMap.size();
    }

    @Override
    public void clear() {
        this.backingMap.clear();
    }
}
