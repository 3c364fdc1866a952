package unnamed;

/** Minified name of Kotlin's Intrinsics as the comparators use it: a = compare. */
public class md0 extends Intrinsics {
    public static int a(int a, int b) {
        return compare(a, b);
    }
}
