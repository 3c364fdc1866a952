/*
 * Keeps zero, one or many items in a single Any? slot: null, a bare item, or an ArrayList.
 */
package unnamed

import java.util.ArrayList

fun <T> identity(value: T? = null): T? {
    return value;
}

/**
 * For example, null plus a gives a, a plus b gives [a, b], and [a, b] plus c appends to that same
 * list; a single item that is itself an ArrayList is treated as the list.
 */
fun <T> addToInlineList(list: Any?, newItem: T): Any? {
    return identity(when(list) {
        null -> newItem
        is ArrayList<*> -> (list as ArrayList<Any?>).apply { add(newItem) }
        else -> ArrayList<Any?>(4).apply {
            add(list)
            add(newItem)
        }
    })
}
