package unnamed;

/** Kotlin's compareValues under the name the decompiled callers use; hands on to kotlin.comparisons.ComparisonsKt. */
public class ComparableUtils {
    protected ComparableUtils() {
    }

    public static int compare(Comparable a, Comparable b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }
}
