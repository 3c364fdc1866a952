package unnamed

import androidx.compose.ui.unit.Dp

/** Compose's Dp (an inline float) for the Java callers that hold it as a raw float. */
object DensityUtils {
    @JvmStatic fun toDp(value: Float): Float = Dp(value).value
    @JvmStatic fun dp(value: Int): Float = Dp(value.toFloat()).value
    @JvmStatic fun areEqual(a: Float, b: Float): Boolean = Dp(a) == Dp(b)
    @JvmStatic fun hash(value: Float): Int = Dp(value).hashCode()
}
