/*
 * Computes a stack trace element and two class-name strings once, when the object initializes.
 * Each name falls back to a fixed literal if its lookup throws.
 */
package unnamed

public object CoroutineClassNames {
    @JvmField
    public val stackTraceAnchor: StackTraceElement =
        StackTraceAnchor().stackTraceElement()

    @JvmField
    public val baseContinuationClassName: String =
        runCatching { Class.forName("kotlin.coroutines.jvm.internal.BaseContinuationImpl").canonicalName }
            .getOrElse { "kotlin.coroutines.jvm.internal.BaseContinuationImpl" }

    @JvmField
    public val recoveryClassName: String =
        runCatching { CoroutineClassNames::class.java.canonicalName }
            .getOrElse { "kotlinx.coroutines.internal.StackTraceRecoveryKt" }

    @JvmStatic
    public fun recover(exception: Throwable): Throwable {
        // Hands back the same exception unchanged.
        return exception
    }
}
