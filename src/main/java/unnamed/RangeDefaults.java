package unnamed;

/**
 * Shared constants; every caller gets the same NumberRange instances.
 */
public abstract class RangeDefaults {

    public static final float defaultWidth = (float) 6;

    public static final NumberRange rangeOne = new NumberRange(32, 42);

    public static final NumberRange rangeTwo = new NumberRange(91, 106);

    public static float getDefaultWidth() {
        return defaultWidth;
    }

    public static NumberRange getRangeOne() {
        return rangeOne;
    }

    public static NumberRange getRangeTwo() {
        return rangeTwo;
    }
}
