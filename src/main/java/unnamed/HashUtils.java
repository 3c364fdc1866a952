/*
 * Folds one value's hash into a running hash with a multiplier of 31.
 */
package unnamed;

public final class HashUtils {
    public static final HashUtils INSTANCE = new HashUtils();

    public static final int combineHash(int i, Object value) {
        int valueHash;
        if (value != null) {
            valueHash = value.hashCode();
        } else {
            valueHash = 0;
        }
        // Null adds 0. For example, combineHash(1, "a") = 1*31 + 97 = 128. Large values wrap
        // around silently in int arithmetic.
        return (i * 31) + valueHash;
    }
}
