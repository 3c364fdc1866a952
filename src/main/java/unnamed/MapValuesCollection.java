/*
 * Presents the values of a MutableKeyMap as a collection view: size, clear and contains go
 * straight to the map, iteration walks it through a SlotArrayDispatcher, and adding is refused.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class MapValuesCollection<V> extends BaseCollection<V> implements Collection<V>, CollectionMarker {
    public final MutableKeyMap<?, V> map;

    public MapValuesCollection(MutableKeyMap<?, V> map) {
        this.map = map;
    }

    @Override
    public boolean add(V element) {
        // A value can't be added without a key.
        throw new UnsupportedOperationException();
    }

    @Override
    public int getSize() {
        return this.map.size();
    }

    @Override
    public void clear() {
        this.map.clear();
    }

    @Override
    public boolean contains(Object element) {
        return this.map.containsValue(element);
    }

    @Override
    public Iterator<V> iterator() {
        return new SlotArrayDispatcher(this.map);
    }
}
