/*
 * Holds a key and an item list on top of the base state. The constructor forwards the first
 * argument, the descriptor and both collections to the superclass and fills its other slots with
 * null or false.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class CollectionState extends CollectionStateBase {
    public final Object key;
    public final List items;

    public final Object getKey() {
        return this.key;
    }

    @Override
    public List getItems() {
        return this.items;
    }

    public CollectionState(Object obj, Object key, StateDescriptor stateDescriptor, Collection collection, List items, Collection collection2) {
        super(obj, null, null, null, stateDescriptor, collection, collection2, false, null);
        this.key = key;
        this.items = items;
    }

}
