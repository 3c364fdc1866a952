/*
 * Hands the entry source to the superclass together with eight new ObjectArrayIterator instances,
 * created fresh for each dispatcher.
 */
package unnamed;

public final class SlotArrayDispatcher extends EntryIteratorDelegate {
    public SlotArrayDispatcher(EntrySource entrySource) {
        super(entrySource, createIterators());
    }

    private static TrieNodeBaseIterator[] createIterators() {
        TrieNodeBaseIterator[] trieNodeBaseIteratorArr = new TrieNodeBaseIterator[8];
        for (int i = 0; i < 8; i++) {
            trieNodeBaseIteratorArr[i] = new ObjectArrayIterator();
        }
        return trieNodeBaseIteratorArr;
    }
}
