package unnamed

/**
 * A simple implementation of [ObjectPool].
 * The SimpleObjectPool maintains a pool of instances in an array, allocated at creation time.
 * When an instance is released, it is stored in the first available array spot.
 * If the pool is full, the release method returns false.
 * If the pool is empty, the acquire method returns null.
 *
 * @param T the type of objects in this pool
 * @param maxPoolSize maximum number of pooled objects
 */
open class SimpleObjectPool<T : Any>(maxPoolSize: Int) : ObjectPool<T> {

    private val items: Array<Any?>
    private var size: Int = 0

    init {
        if (maxPoolSize <= 0)
            throw IllegalArgumentException("The max pool size must be > 0")

        items = arrayOfNulls(maxPoolSize)
    }

    /**
     * Last in, first out. The freed slot is cleared so the pool keeps no reference to an acquired
     * item.
     */
    override fun acquire(): T? {
        if (size > 0) {
            val lastPooledItem = size - 1
            val item: T? = items[lastPooledItem] as T
            items[lastPooledItem] = null
            size--
            return item
        } else {
            return null
        }
    }

    /**
     * With maxPoolSize 2, releasing a and then b returns true both times, and releasing c returns
     * false. The next acquire returns b.
     */
    override fun release(instance: T): Boolean {
        if (isInPool(instance)) {
            throw IllegalStateException("Already in the pool!")
        }

        if (size < items.size) {
            items[size++] = instance
            return true
        }

        return false
    }

    // referential equality, not structural equality
    private fun isInPool(item: T): Boolean {
        // Linear scan over pooled items only, so each release costs up to size comparisons.
        for (i in 0 until size) {
            if (items[i] === item) {
                return true
            }
        }
        return false
    }
}
