package unnamed;

/** Minified name of Kotlin's ComparisonsKt (d = compareValues); hands on to it. */
public class ff0 {
    protected ff0() {
    }

    public static int d(Comparable a, Comparable b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }
}
