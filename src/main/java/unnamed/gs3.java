package unnamed;

/** Minified name of FloatMath (c = roundToInt(Double), d = roundToInt(Float)). */
public class gs3 extends FloatMath {
    public static int c(double value) {
        return roundToInt(value);
    }

    public static int d(float value) {
        return roundToInt(value);
    }
}
