/*
 * Static forwarders: each method passes its arguments unchanged to the function of the same name
 * in RangeCoercionsKt or RangeUtilsKt and returns its result. They cover float and double ranges,
 * coerceAtLeast, coerceAtMost and coerceIn overloads, the int progression helpers downTo,
 * reversed, step and until, and random over an interval with a caller-supplied Random.
 * coerceAtMost has no double overload here.
 */
package unnamed;

import kotlin.random.Random;

public abstract class RangeFunctions extends RangeCoercionsKt {
  public static ComparableContainer floatRange(float $this$rangeTo, float that) {
    return RangeUtilsKt.floatRange($this$rangeTo, that);
  }

  public static ComparableContainer doubleRange(double $this$rangeTo, double that) {
    return RangeUtilsKt.doubleRange($this$rangeTo, that);
  }

  public static double coerceAtLeast(double value, double minimumValue) {
    // The explicit RangeCoercionsKt qualifier matters. This class extends RangeCoercionsKt and
    // declares the same static signatures, so an unqualified call would bind to the method in this
    // class and recurse without end.
    return RangeCoercionsKt.coerceAtLeast(value, minimumValue);
  }

  public static float coerceAtLeast(float value, float minimumValue) {
    return RangeCoercionsKt.coerceAtLeast(value, minimumValue);
  }

  public static int coerceAtLeast(int value, int minimumValue) {
    return RangeCoercionsKt.coerceAtLeast(value, minimumValue);
  }

  public static long coerceAtLeast(long value, long minimumValue) {
    return RangeCoercionsKt.coerceAtLeast(value, minimumValue);
  }

  public static float coerceAtMost(float value, float maximumValue) {
    return RangeCoercionsKt.coerceAtMost(value, maximumValue);
  }

  public static int coerceAtMost(int value, int maximumValue) {
    return RangeCoercionsKt.coerceAtMost(value, maximumValue);
  }

  public static long coerceAtMost(long value, long maximumValue) {
    return RangeCoercionsKt.coerceAtMost(value, maximumValue);
  }

  public static double coerceIn(double value, double minimumValue, double maximumValue) {
    return RangeCoercionsKt.coerceIn(value, minimumValue, maximumValue);
  }

  public static float coerceIn(float value, float minimumValue, float maximumValue) {
    return RangeCoercionsKt.coerceIn(value, minimumValue, maximumValue);
  }

  public static int coerceIn(int value, int minimumValue, int maximumValue) {
    return RangeCoercionsKt.coerceIn(value, minimumValue, maximumValue);
  }

  public static long coerceIn(long value, long minimumValue, long maximumValue) {
    return RangeCoercionsKt.coerceIn(value, minimumValue, maximumValue);
  }

  public static SteppedIntRange downTo(int from, int to) {
    return RangeCoercionsKt.downTo(from, to);
  }

  public static int random(IntInterval range, Random random) {
    return RangeCoercionsKt.random(range, random);
  }

  public static SteppedIntRange reversed(SteppedIntRange progression) {
    return RangeCoercionsKt.reversed(progression);
  }

  public static SteppedIntRange step(SteppedIntRange progression, int step) {
    return RangeCoercionsKt.step(progression, step);
  }

  public static IntInterval until(int from, int to) {
    return RangeCoercionsKt.until(from, to);
  }
}
