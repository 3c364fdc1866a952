/*
 * Tests whether two values match; unless overridden, fallback returns null.
 */
package unnamed;

public interface MutationPolicy {
    default Object fallback(Object t, Object u, Object v) {
        return null;
    }

    boolean matches(Object t, Object u);
}
