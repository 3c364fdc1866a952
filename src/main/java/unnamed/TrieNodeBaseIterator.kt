package unnamed

/**
 * Walks one trie node's buffer, where slots below size hold entries and later slots hold child
 * TrieNode references. index advances by two per entry and by one per child. Subclasses load
 * buffers through initialize or setState, and hasNext stays true only while entries remain.
 */
abstract class TrieNodeBaseIterator : Iterator<Any?> {

    private var buffer: Array<Any?> = TrieNode.e.a().p()

    private var size = 0

    private var index = 0


    fun currentValue(): Any? {
        DebugChecks.assertTrue(hasNextElement())
        return buffer[index]
    }


    fun currentNode(): TrieNode {
        DebugChecks.assertTrue(hasNextNode())
        return buffer[index] as TrieNode
    }


    fun getBuffer(): Array<Any?> = buffer


    fun getIndex(): Int = index


    fun hasNextElement(): Boolean = index < size


    /**
     * Only valid once all entries are passed. It then reports whether any child slots remain.
     */
    fun hasNextNode(): Boolean {
        DebugChecks.assertTrue(index >= size)
        return index < buffer.size
    }


    fun skipEntry() {
        DebugChecks.assertTrue(hasNextElement())
        index += 2
    }


    override fun hasNext(): Boolean = hasNextElement()


    fun moveToNextNode() {
        DebugChecks.assertTrue(hasNextNode())
        index += 1
    }


    fun initialize(newBuffer: Array<Any?>, newSize: Int) {
        setState(newBuffer, newSize, 0)
    }


    fun setState(newBuffer: Array<Any?>, newSize: Int, newIndex: Int) {
        buffer = newBuffer
        size = newSize
        index = newIndex
    }


    fun setIndex(newIndex: Int) {
        index = newIndex
    }
}
