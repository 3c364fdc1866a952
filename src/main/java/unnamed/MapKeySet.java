/*
 * Read-only view of a persistent map's keys. Size and membership checks go straight to the map,
 * and iteration walks the keys starting from the map's root node.
 */
package unnamed;

import java.util.Iterator;

public final class MapKeySet extends AbstractImmutableSet implements MappedMarker {

    public final PersistentMap map;

    public MapKeySet(PersistentMap map) {
        this.map = map;
    }

    @Override
    public int getSize() {
        return this.map.size();
    }

    @Override
    public boolean contains(Object element) {
        return this.map.containsKey(element);
    }

    @Override
    public Iterator iterator() {
        return new MapKeyIterator(this.map.getNode());
    }
}
