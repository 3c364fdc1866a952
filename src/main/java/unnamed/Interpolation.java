package unnamed;

import kotlin.math.MathKt;

/**
 * Linear interpolation between two floats, and between two ints with the result rounded.
 */
public abstract class Interpolation {
    public static final float lerp(float f, float f2, float t) {
        return ((1 - t) * f) + (t * f2);
    }

    /**
     * (10, 20, 0.25) gives 10 + round(2.5) = 13.
     */
    public static final int lerpRounded(int i, int i2, float f) {
        return i + MathKt.roundToInt((double) (i2 - i) * f);
    }
}
