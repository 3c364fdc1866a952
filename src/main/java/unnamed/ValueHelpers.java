/*
 * Static pass-throughs that forward their arguments unchanged to ValueSource or ValueParsers and
 * return the result. Nothing here validates input or applies bounds, so defaults, ranges and
 * parsing rules come from those classes.
 */
package unnamed;

public abstract class ValueHelpers {
    public static final int getDefaultInt() {
        // getDefaultInt and normalizeText delegate to ValueSource; every other method delegates to
        // ValueParsers.
        return ValueSource.getDefaultInt();
    }

    public static final int parseIntWithBounds(String name, int defaultValue, int minValue, int maxValue) {
        return ValueParsers.parseIntWithBounds(name, defaultValue, minValue, maxValue);
    }

    public static final long parseLongWithBounds(String name, long defaultValue, long minValue, long maxValue) {
        return ValueParsers.parseLongWithBounds(name, defaultValue, minValue, maxValue);
    }

    public static final String normalizeText(String text) {
        return ValueSource.normalizeText(text);
    }

    public static final String joinStrings(String first, String second) {
        return ValueParsers.joinStrings(first, second);
    }

    public static final boolean parseBooleanFlag(String name, boolean defaultValue) {
        return ValueParsers.parseBooleanFlag(name, defaultValue);
    }

    public static int resolveIntOption(String name, int defaultValue, int minValue, int maxValue, int flags, Object extra) {
        // flags and extra are passed through untouched; their meaning is defined by
        // ValueParsers.resolveIntOption.
        return ValueParsers.resolveIntOption(name, defaultValue, minValue, maxValue, flags, extra);
    }

    public static long resolveLongOption(String name, long defaultValue, long minValue, long maxValue, int flags, Object extra) {
        // Long counterpart of resolveIntOption, also forwarding flags and extra as given.
        return ValueParsers.resolveLongOption(name, defaultValue, minValue, maxValue, flags, extra);
    }
}
