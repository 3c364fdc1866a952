/*
 * Depth-first, pre-order iterator over a tree: each returned element is followed by the elements
 * of the iterator childSelector gives for it. The stack holds the parent-level iterators suspended
 * while descending. When a level runs out, pushChildren pops back up until some level has more
 * elements or the stack is empty. hasNext checks only the current iterator, which works because
 * this unwinding runs after every next.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.functions.Function1;

public final class FlatteningIterator implements Iterator, KMappedMarker {
    public Iterator current;
    public final Function1 childSelector;
    public final List stack;

    public FlatteningIterator(Iterator base, Function1 childSelector) {
        this.childSelector = childSelector;
        this.stack = new ArrayList<>();
        this.current = base;
    }

    /**
     * Example: base [A, B], where A has children [a1]. next returns A, pushes the base iterator
     * and switches to [a1]. next returns a1, which has no children, so the exhausted [a1] is
     * replaced by the popped base. next then returns B.
     */
    public final void pushChildren(Object root) {
        Iterator children = (Iterator) this.childSelector.invoke(root);
        if (children == null || !children.hasNext()) {
            // no children to push, locate next child in the current group
            while (!this.current.hasNext() && !((Collection) this.stack).isEmpty()) {
                this.current = (Iterator) kotlin.collections.CollectionsKt.last(this.stack);
                kotlin.collections.CollectionsKt.removeLast(this.stack);
            }
        } else {
            // add the current group, switch to children
            this.stack.add(this.current);
            this.current = children;
        }
    }

    @Override
    public boolean hasNext() {
        return this.current.hasNext();
    }

    @Override
    public Object next() {
        Object next = this.current.next();
        this.pushChildren(next);
        return next;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
