/*
 * Constant results: getEmptyArray returns one shared zero-length ViewSlot array, and the other two
 * methods return null for any input.
 */
package unnamed;

public abstract class NullUtils {
    public static final ViewSlot[] EMPTY_ARRAY = new ViewSlot[0];

    public static final ViewSlot[] getEmptyArray() {
        return EMPTY_ARRAY;
    }

    public static final AbstractComposeModifierNode ignoreAndReturnNull(Object input) {
        nullFor(input);
        return null;
    }

    public static final AbstractComposeModifierNode nullFor(Object input) {
        return null;
    }
}
