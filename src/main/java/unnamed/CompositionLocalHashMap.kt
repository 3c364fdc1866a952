/*
 * Holds CompositionLocal-to-State bindings in a persistent hash trie, so each update yields a new
 * map that shares unchanged nodes with the old one. putValue makes single-entry copies, while
 * builder() gives a mutable Builder whose build() turns its edits back into a map.
 */
package unnamed

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.State
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilder
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNode
import androidx.compose.runtime.external.kotlinx.collections.immutable.internal.MutabilityOwnership
import androidx.compose.runtime.read

class CompositionLocalHashMap internal constructor(
    node: TrieNode<CompositionLocal<Any?>, State<Any?>>,
    size: Int
) : PersistentHashMap<CompositionLocal<Any?>, State<Any?>>(node, size), PersistentCompositionLocalMap {

    companion object Factory {
        /**
         * A single shared empty map over the empty trie with size 0, from which maps built by
         * putValue or a Builder can start.
         */
        val empty: CompositionLocalHashMap = CompositionLocalHashMap(
            TrieNode.EMPTY as TrieNode<CompositionLocal<Any?>, State<Any?>>,
            0
        )
    }

    class Builder(private var owner: CompositionLocalHashMap) :
        PersistentHashMapBuilder<CompositionLocal<Any?>, State<Any?>>(owner),
        PersistentCompositionLocalMap.Builder {

        override fun build(): CompositionLocalHashMap {
            // Comparing by identity lets an unedited builder return its source map; after edits, a
            // fresh ownership token stops later builder writes from mutating nodes the returned
            // map now holds.
            val newOwner = if (node === owner.node) {
                owner
            } else {
                ownership = MutabilityOwnership()
                CompositionLocalHashMap(node, size)
            }
            owner = newOwner
            return newOwner
        }
    }

    /**
     * Returns a map with the (key, value) entry added, or this map if nothing changed.
     */
    override fun putValue(key: CompositionLocal<Any?>, value: State<Any?>): PersistentCompositionLocalMap {
        // A null result means the key already maps to this value, so the same map is returned;
        // otherwise sizeDelta is 1 for a new key and 0 for a replaced value.
        val result = node.put(key.hashCode(), key, value, 0) ?: return this
        return CompositionLocalHashMap(result.node, size + result.sizeDelta)
    }

    override fun <T> get(key: CompositionLocal<T>): T {
        return read(key)
    }

    override fun builder(): Builder {
        return Builder(this)
    }
}
