package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl

/**
 * Reuses the lambda remembered in the current group, or creates and remembers a new one.
 */
@PublishedApi
internal fun rememberComposableLambda(
    composer: Composer,
    key: Int,
    tracked: Boolean,
    block: Any
): hh0 {
    // The group opened here is closed at the end on both branches.
    composer.x(key.rotateLeft(1))
    val slot = composer.y()
    val result =
        if (slot === Composer.Empty) {
            val lambda = ComposableLambdaImpl(key, tracked, block)
            composer.o(lambda)
            lambda
        } else {
            val lambda = slot as ComposableLambdaImpl
            lambda.update(block)
            lambda
        }
    composer.O()
    return result
}

@PublishedApi
internal fun createComposableLambda(
    key: Int,
    tracked: Boolean,
    block: Any
): hh0 {
    return ComposableLambdaImpl(key, tracked, block)
}

/**
 * Shifts [flags] into the slot selected by the last decimal digit of [key].
 */
fun shiftKey(flags: Int, key: Int): Int {
    // Example: key 27 gives 7*3+1 = 22, so flags 1 becomes 1 shl 22. A negative key yields a
    // negative remainder.
    val rotate = key % 10 * 3 + 1
    return flags shl rotate
}

inline fun Int.shiftKeyFrom1(): Int = shiftKey(1, this)

inline fun Int.shiftKeyFrom2(): Int = shiftKey(2, this)


/**
 * Returns true if [scope] is null, or if both scopes are [RecomposeScopeImpl]s and [scope]
 * either fails its check, equals [other] or has an equal counterpart value.
 */
internal fun isSameScope(scope: Invalidatable?, other: Invalidatable?): Boolean {
    if (scope == null) {
        return true
    }
    if (scope !is RecomposeScopeImpl || other !is RecomposeScopeImpl) {
        return false
    }
    // The equality checks run only when s() returns true.
    return !scope.s() || scope == other || scope.j() == other.j()
}
