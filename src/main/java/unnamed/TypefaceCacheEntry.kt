package unnamed

import android.graphics.Typeface

internal class TypefaceCacheEntry(
    private val source: androidx.compose.runtime.State<*>,
    private val previous: TypefaceCacheEntry?
) {
    /**
     * Read once here. isStale compares by identity against this value, so only a replaced object
     * counts as a change.
     */
    private val cachedValue = source.value

    /**
     * The value read when this instance was created.
     */
    val typeface: Typeface
        get() = cachedValue as Typeface

    /** True if the source no longer holds the very value read at creation,
     * or if any entry further along the chain is stale.
     */
    fun isStale(): Boolean =
        source.value !== cachedValue || (previous?.isStale() ?: false)
}
