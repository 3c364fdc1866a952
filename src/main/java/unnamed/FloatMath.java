package unnamed;

/** Kotlin's MathKt under the name the decompiled callers use; hands on to kotlin.math.MathKt. */
public class FloatMath {
    protected FloatMath() {
    }

    public static int roundToInt(double value) {
        return kotlin.math.MathKt.roundToInt(value);
    }

    public static int roundToInt(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }
}
