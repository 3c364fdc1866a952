/*
 * Keeps IndexedHolder elements in an array-backed binary min-heap, ordered by their compareTo,
 * with the smallest at slot 0. Each holder records its own slot through setIndex, and swap keeps
 * it current, so remove can pull an arbitrary node by that index without searching. The element
 * count lives in a volatile field changed through SIZE_UPDATER, so getSize and isEmpty read it
 * without locking. peekSynchronized, remove and poll lock on the heap; insert, removeAt and the
 * sift and swap helpers take no lock themselves.
 */
package unnamed;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.jvm.internal.Intrinsics;

public class IndexedHeap {

    public IndexedHolder[] items;

    // accessed through SIZE_UPDATER
    private volatile int _size;

    @SuppressWarnings("unchecked")
    public final IndexedHolder peek() {
        IndexedHolder[] items = this.items;
        // Slot 0 holds the minimum. Removing the last element nulls that slot, so an emptied heap
        // also returns null here.
        return items != null ? ((IndexedHolder) items[0]) : null;
    }

    public final int getSize() {
        return SIZE_UPDATER.get(this);
    }

    public final boolean isEmpty() {
        return getSize() == 0;
    }

    public final IndexedHolder peekSynchronized() {
        IndexedHolder indexedHolder;
        synchronized (this) {
            indexedHolder = peek();
        }
        return indexedHolder;
    }

    /**
     * Allocates four slots on first use and doubles the array once it is full; e.g. size 4 in an
     * array of length 4 grows to 8. insert calls it before raising the size.
     */
    public final IndexedHolder[] ensureCapacity() {
        IndexedHolder[] q;
        IndexedHolder[] a = this.items;
        if (a == null) {
            a = (IndexedHolder[]) new IndexedHolder[4];
            this.items = a;
            q = a;
        } else if (getSize() >= a.length) {
            Object[] copyOf = Arrays.copyOf(a, getSize() * 2);
            Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(this, newSize)");
            this.items = (IndexedHolder[]) copyOf;
            q = this.items;
        } else {
            q = a;
        }
        return q;
    }

    public final boolean remove(IndexedHolder node) {
        boolean z;
        synchronized (this) {
            boolean z2 = true;
            // A null from node.b() makes this return false without touching the heap.
            if (node.b() == null) {
                z2 = false;
            }
            if (!z2) {
                z = false;
            } else {
                removeAt(node.getIndex());
                z = true;
            }
        }
        return z;
    }

    @SuppressWarnings("unchecked")
    public final IndexedHolder removeAt(int index) {
        IndexedHolder[] q = this.items;
        Intrinsics.checkNotNull(q);
        // The size drops first, so getSize() is then the slot of the last element, which is
        // swapped into the gap.
        setSize(getSize() - 1);
        if (index < getSize()) {
            swap(index, getSize());
            int pi = (index - 1) / 2;
            // The moved element may be smaller than its new parent, needing siftUp, or larger than
            // its children, needing siftDown; at the root only siftDown applies.
            if (index <= 0) {
                siftDown(index);
            } else {
                IndexedHolder node = q[index];
                Intrinsics.checkNotNull(node);
                IndexedHolder parent = q[pi];
                Intrinsics.checkNotNull(parent);
                if (((Comparable) node).compareTo(parent) < 0) {
                    swap(index, pi);
                    siftUp(pi);
                } else {
                    siftDown(index);
                }
            }
        }
        // The removed element now sits just past the end. It gets c(null) and index -1, and its
        // slot is cleared.
        IndexedHolder indexedHolder = q[getSize()];
        Intrinsics.checkNotNull(indexedHolder);
        IndexedHolder indexedHolder2 = indexedHolder;
        indexedHolder.c(null);
        indexedHolder.setIndex(-1);
        q[getSize()] = null;
        return indexedHolder2;
    }

    public final IndexedHolder poll() {
        Object obj;
        synchronized (this) {
            // Removes the root only when the heap is non-empty; otherwise returns null.
            obj = getSize() > 0 ? removeAt(0) : null;
        }
        return ((IndexedHolder) obj);
    }


    @SuppressWarnings("unchecked")
    public final void insert(IndexedHolder node) {
        node.c(this);
        // Capacity is ensured before the size is raised, so slot i, the old size, always exists.
        IndexedHolder[] q = ensureCapacity();
        int i = getSize();
        setSize(i + 1);
        q[i] = node;
        node.setIndex(i);
        siftUp(i);
    }

    public final void setSize(int i) {
        SIZE_UPDATER.set(this, i);
    }

    @SuppressWarnings("unchecked")
    public final void siftDown(int index) {
        while (true) {
            // The children of slot i sit at 2i+1 and 2i+2; e.g. slot 1 has children 3 and 4.
            int li = index * 2 + 1;
            if (li >= getSize()) {
                return;
            }
            IndexedHolder[] q = items;
            Intrinsics.checkNotNull(q);
            int ri = index * 2 + 2;
            int nextIndex;
            // pick the smaller child
            if (ri < getSize()) {
                IndexedHolder right = q[ri];
                Intrinsics.checkNotNull(right);
                IndexedHolder left = q[li];
                Intrinsics.checkNotNull(left);
                // The right child is taken only when it is strictly smaller than the left, so ties
                // go left.
                nextIndex = ((Comparable) right).compareTo(left) >= 0 ? li : ri;
            } else {
                nextIndex = li;
            }

            IndexedHolder current = q[index];
            Intrinsics.checkNotNull(current);
            IndexedHolder next = q[nextIndex];
            Intrinsics.checkNotNull(next);
            // Stops once the element is no larger than its smaller child, which restores heap
            // order below it.
            if (((Comparable) current).compareTo(next) <= 0) {
                return;
            }
            swap(index, nextIndex);
            index = nextIndex;
        }
    }

    @SuppressWarnings("unchecked")
    public final void siftUp(int index) {
        int i = index;
        while (i > 0) {
            IndexedHolder[] q = items;
            Intrinsics.checkNotNull(q);
            // The parent of slot i is (i-1)/2; e.g. slots 3 and 4 both map to 1.
            int nextIndex = (i - 1) / 2;
            IndexedHolder parent = q[nextIndex];
            Intrinsics.checkNotNull(parent);
            Comparable comparable = (Comparable) parent;
            IndexedHolder indexedHolder = q[i];
            Intrinsics.checkNotNull(indexedHolder);
            // Stops when the parent is no larger, so equal elements are not moved past each other.
            if (comparable.compareTo(indexedHolder) <= 0) return;
            swap(i, nextIndex);
            i = nextIndex;
        }
    }

    @SuppressWarnings("unchecked")
    public final void swap(int i, int j) {
        IndexedHolder[] q = items;
        Intrinsics.checkNotNull(q);
        IndexedHolder qj = q[j];
        Intrinsics.checkNotNull(qj);
        IndexedHolder qi = q[i];
        Intrinsics.checkNotNull(qi);
        q[i] = qj;
        q[j] = qi;
        IndexedHolder indexedHolder = qj;

        // Both holders' indexes are rewritten so each still matches its slot, which remove depends
        // on.
        indexedHolder.setIndex(i);
        indexedHolder = qi;

        indexedHolder.setIndex(j);
    }
    public static final AtomicIntegerFieldUpdater SIZE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(IndexedHeap.class, "_size");
}
