/*
 * Stores thread context elements with the values they saved, so that restore can hand each value
 * back to its element.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

class ThreadContextStack(
    val context: CoroutineContext,
    size: Int
) {
    var count = 0
    val values = arrayOfNulls<Any>(size)
    val elements = arrayOfNulls<ThreadContextElement<Any?>>(size)

    fun push(element: ThreadContextElement<Any?>, value: Any?) {
        values[count] = value
        elements[count] = element
        count++
    }

    // Restores the saved thread states in reverse order of pushing
    fun restore(context: CoroutineContext) {
        // Walks all size slots rather than count, so each slot must be pushed before restore or
        // the non-null assertion throws.
        elements.indices.reversed().forEach {
            elements[it]!!.restoreThreadContext(context, values[it])
        }
    }
}
