/*
 * TrieIterator over the given node, started with eight slots, each a fresh ObjectArrayIterator,
 * built before the super call.
 */
package unnamed;

public final class EightSlotDecoder extends TrieIterator {

    public EightSlotDecoder(TrieNode anyPool) {
        super(anyPool, createSlots());
    }

    private static TrieNodeBaseIterator[] createSlots() {
        TrieNodeBaseIterator[] slots = new TrieNodeBaseIterator[8];
        for (int i = 0; i < 8; i++) {
            slots[i] = new ObjectArrayIterator();
        }
        return slots;
    }
}
