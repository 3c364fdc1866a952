package unnamed;

import java.util.Objects;

/** The null check the minified bindings keep in place of a dropped cast (java.util.Objects.requireNonNull), under the names they use. */
public class TypeChecks {
    protected TypeChecks() {
    }

    public static <T> T checkNotNull(T value) {
        return Objects.requireNonNull(value);
    }

    public static void check(Object value) {
        checkNotNull(value);
    }

    public static void checkValue(Object value) {
        checkNotNull(value);
    }
}
