/*
 * Each next checks that an element remains, moves the index two ahead and returns the slot just
 * before the new index.
 */
package unnamed;

public final class ObjectArrayIterator extends TrieNodeBaseIterator {

    @Override
    public Object next() {
        Assertions.check(hasNextElement());
        setIndex(getIndex() + 2);
        return getBuffer()[getIndex() - 1];
    }
}
