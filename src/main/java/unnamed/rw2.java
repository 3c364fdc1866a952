package unnamed;

/** Minified name of Kotlin's Intrinsics with its own letters: h = checkNotNullParameter, d = areEqual. */
public class rw2 extends Intrinsics {
    public static void h(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static boolean d(Object first, Object second) {
        return areEqual(first, second);
    }
}
