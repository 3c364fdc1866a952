/*
 * Declares a list type whose edits, by element, by index, by collection or by predicate, each
 * return a PersistentList as their result.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import kotlin.jvm.functions.Function1;

public interface PersistentList extends ImmutableCollection, PersistentCollection {

    /**
     * A mutable List whose build call yields a PersistentList.
     */
    interface Builder extends List, Collection, CollectionMarker, MutableListMarker {
        PersistentList build();
    }

    PersistentList removeElement(Object object);

    PersistentList removeAllOf(Collection collection);

    PersistentList removeAt(int index);

    PersistentList filter(Function1 predicate);

    Builder builder();

    PersistentList addAt(int index, Object element);

    PersistentList addElement(Object element);

    PersistentList addAllOf(Collection collection);

    PersistentList setAt(int index, Object element);
}
