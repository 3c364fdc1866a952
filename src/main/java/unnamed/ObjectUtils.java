/*
 * Static wrappers around java.util.Objects, plus an identity function and a toString that returns
 * a given default for null.
 */
package unnamed;

import java.util.Objects;

public abstract class ObjectUtils {
    public static Object identity(Object obj) {
        return obj;
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static int hash(Object... objects) {
        // The varargs array goes to Objects.hash, so the result equals Arrays.hashCode of the
        // arguments and is 1 when none are passed.
        return Objects.hash(objects);
    }

    public static Object checkNotNull(Object obj) {
        return Objects.requireNonNull(obj);
    }

    public static Object checkNotNull(Object reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        } else {
            return reference;
        }
    }

    public static String toString(Object o, String nullDefault) {
        return o != null ? o.toString() : nullDefault;
    }
}
