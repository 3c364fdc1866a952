package unnamed;

/** Minified name of Kotlin's MathKt (c = roundToInt(Double), d = roundToInt(Float)); hands on to it. */
public class gs3 {
    protected gs3() {
    }

    public static int c(double value) {
        return kotlin.math.MathKt.roundToInt(value);
    }

    public static int d(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }
}
