package unnamed;

/** Minified name of ComparableUtils (d = compareValues). */
public class ff0 extends ComparableUtils {
    public static int d(Comparable a, Comparable b) {
        return compare(a, b);
    }
}
