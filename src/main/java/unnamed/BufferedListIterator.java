/*
 * Iterates forward and backward over a persistent vector stored as a trie root plus a tail array.
 * Positions covered by the TrieIterator come first, and later positions are read from tail.
 */
package unnamed;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.UtilsKt;
import kotlin.ranges.RangesKt;

public final class BufferedListIterator extends ListIteratorBase {
    public final Object[] tail;
    public final TrieIterator vectorIterator;

    public BufferedListIterator(Object[] root, Object[] tail, int index, int size, int rootShift) {
        super(index, size);
        this.tail = tail;
        int rootSize = UtilsKt.rootSize(size);
        // A start index past the root's element count puts the trie iterator at its end, so next
        // reads from the tail.
        int rootIndex = RangesKt.coerceAtMost(index, rootSize);
        this.vectorIterator = new TrieIterator(root, rootIndex, rootSize, rootShift);
    }

    @Override
    public Object next() {
        checkModified();
        if (this.vectorIterator.hasNext()) {
            setIndex(getIndex() + 1);
            return this.vectorIterator.next();
        } else {
            Object[] objArr = this.tail;
            int index = getIndex();
            setIndex(index + 1);
            // Subtracting the trie iterator's offset turns the list index into a position in tail.
            return objArr[index - this.vectorIterator.getOffset()];
        }
    }

    @Override
    public Object previous() {
        checkModifiedBack();
        if (getIndex() > this.vectorIterator.getOffset()) {
            Object[] objArr = this.tail;
            setIndex(getIndex() - 1);
            return objArr[getIndex() - this.vectorIterator.getOffset()];
        }
        setIndex(getIndex() - 1);
        return this.vectorIterator.previous();
    }
}
