/*
 * Collects small static helpers for three-way comparison, argument checks and null-tolerant
 * equality, plus a shared natural-order strategy instance.
 */
package unnamed;

public abstract class Comparisons {
  public static final ComparisonStrategy NATURAL_ORDER = new NaturalOrderComparator();

  public static int compareLongs(long a, long b) {
    // Compares rather than subtracts, so extremes such as Long.MIN_VALUE against 1 still give -1
    // without overflow.
    return a < b ? -1 : (a > b ? 1 : 0);
  }

  public static int compareInts(int a, int b) {
    return a < b ? -1 : (a > b ? 1 : 0);
  }

  public static Object requireNonNull(Object obj, String message) {
    if (obj == null) throw new NullPointerException(message);
    return obj;
  }

  public static int requirePositive(int value, String name) {
    // Zero fails too: requirePositive(0, "n") throws "n > 0 required but it was 0".
    if (value <= 0) {
      throw new IllegalArgumentException(name + " > 0 required but it was " + value);
    }
    return value;
  }

  public static boolean equalsOrNull(Object a, Object b) {
    // Two nulls are equal; a null against a non-null is not.
    return a == b || (a != null && a.equals(b));
  }

  public static final class NaturalOrderComparator implements ComparisonStrategy {}
}
