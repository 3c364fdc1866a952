/*
 * An immutable, insertion-ordered set built on a persistent map from each element to a
 * SentinelPair of its previous and next neighbours, plus fields for the first and last elements.
 * Adding or removing returns a new set with an updated map that rewrites only the neighbour links
 * touched by the change. Iteration starts at first and follows the links through the map. An empty
 * set marks both ends with NoValue.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LinkedPersistentSet extends AbstractSet implements PersistentSet {
    public static final LinkedPersistentSet.Companion Companion = new LinkedPersistentSet.Companion(null);
    public static final int $stable;
    public static final LinkedPersistentSet EMPTY;
    public final Object first;
    public final Object last;
    public final PersistentMap map;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        public final PersistentSet empty() {
            return LinkedPersistentSet.empty();
        }
    }

    static {
        $stable = 8;
        NoValue noValue;
        // NoValue marks both ends of the empty set, so first and last hold a non-null marker.
        EMPTY = new LinkedPersistentSet(noValue = NoValue.INSTANCE, noValue, PersistentMap.Companion.empty());
    }

    public LinkedPersistentSet(Object first, Object last, PersistentMap map) {
        this.first = first;
        this.last = last;
        this.map = map;
    }

    public static final LinkedPersistentSet empty() {
        return EMPTY;
    }

    @Override
    public PersistentSet addElement(Object e) {
        // Adding an element that is already present returns this same set, so the element keeps
        // its original position.
        if (this.map.containsKey(e)) {
            return this;
        }
        // A lone element is both first and last, and its entry uses the no-argument SentinelPair.
        if (isEmpty()) {
            return new LinkedPersistentSet(e, e, this.map.putEntry(e, new SentinelPair()));
        }
        // The old last entry gets e as its next link, and e gets a pair pointing back to the old
        // last. For example, adding C to [A, B] links B forward to C and C back to B, and C
        // becomes last.
        Object obj = this.last;
        Object lastEntry = this.map.get(obj);
        return new LinkedPersistentSet(this.first, e, this.map.putEntry(obj, ((SentinelPair) lastEntry).withSecond(e)).putEntry(e, new SentinelPair(obj)));
    }

    @Override
    public boolean contains(Object e) {
        return this.map.containsKey(e);
    }

    @Override
    public int getSize() {
        return this.map.size();
    }

    @Override
    public Iterator iterator() {
        return new SetIterator(this.first, this.map);
    }

    @Override
    public PersistentSet removeElement(Object e) {
        // Looks up the element's neighbour pair; an element that is not present returns this set
        // unchanged.
        SentinelPair first = (SentinelPair) this.map.get(e);
        if (first == null) {
            return this;
        }
        PersistentMap newMapNode = this.map.removeKey(e);
        // The previous neighbour now skips over e by taking e's next as its own next.
        if (first.hasFirst()) {
            Object firstEntry = newMapNode.get(first.getFirst());
            SentinelPair previousSentinel = (SentinelPair) firstEntry;
            newMapNode = newMapNode.putEntry(first.getFirst(), previousSentinel.withSecond(first.getSecond()));
        }
        // The next neighbour now points back to e's previous.
        if (first.hasSecond()) {
            Object secondEntry = newMapNode.get(first.getSecond());
            SentinelPair nextSentinel = (SentinelPair) secondEntry;
            newMapNode = newMapNode.putEntry(first.getSecond(), nextSentinel.withFirst(first.getFirst()));
        }
        // If e had no previous it was first, so its next becomes first; if it had no next it was
        // last, so its previous becomes last. For example, removing A from [A, B, C] makes B first
        // and keeps C last.
        Object obj = !first.hasFirst() ? first.getSecond() : this.first;
        Object newLast = !first.hasSecond() ? first.getFirst() : this.last;
        return new LinkedPersistentSet(obj, newLast, newMapNode);
    }
}
