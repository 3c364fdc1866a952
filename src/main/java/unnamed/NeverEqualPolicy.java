/*
 * A snapshot mutation policy under which no two values are equivalent, so each write counts as a
 * change, even of the same object.
 */
package unnamed;

public final class NeverEqualPolicy
        implements androidx.compose.runtime.SnapshotMutationPolicy {
    public static final NeverEqualPolicy INSTANCE = new NeverEqualPolicy();

    @Override
    public boolean equivalent(Object a, Object b) {
        return false;
    }

    @Override
    public String toString() {
        return "NeverEqualPolicy";
    }
}
