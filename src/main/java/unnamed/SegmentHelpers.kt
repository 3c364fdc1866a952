/*
 * Helpers that test a value against xi0.a() before casting or flagging it.
 */
package unnamed

fun Any?.identity(): Any? = this

fun Any?.requireSegment(): cm5 {
    check(this !== xi0.a()) { "Does not contain segment" }
    return this as cm5
}

val Any?.isClosedSentinel: Boolean get() = this === xi0.a()
