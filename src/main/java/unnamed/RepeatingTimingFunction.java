/*
 * Keeps a duration, a repeat count and an easing, and forwards forward and reverse evaluation to a
 * DelegatingTimingSpec that the constructor builds once from them.
 */
package unnamed;

/**
 * A {@link DurationTimingSpec} that delegates evaluation to a {@link DelegatingTimingSpec}.
 */
public final class RepeatingTimingFunction implements DurationTimingSpec {

  public final int durationMillis;
  public final int repeatCount;
  public final Easing2 easing;
  public final DelegatingTimingSpec delegate;

  public RepeatingTimingFunction(int durationMillis, int repeatCount,
    Easing2 easing) {
    this.durationMillis = durationMillis;
    this.repeatCount = repeatCount;
    this.easing = easing;
    // The delegate reads the fields assigned just above, so those assignments must come first.
    // Because every field is final, the delegate never goes out of step with them.
    this.delegate = new DelegatingTimingSpec(new EasedTiming(getDurationMillis(),
      getIterations(), easing));
  }

  @Override
  public int getIterations() {
    // The repeat count is reported as the iteration count and is also the value the delegate was
    // built with.
    return repeatCount;
  }

  @Override
  public ag evaluateForward(long playTimeNanos,
    ag initialValue, ag targetValue, ag initialVelocity) {
    return delegate.evaluateForward(playTimeNanos, initialValue, targetValue, initialVelocity);
  }

  @Override
  public ag evaluateReverse(long playTimeNanos,
    ag initialValue, ag targetValue, ag initialVelocity) {
    return delegate.evaluateReverse(playTimeNanos, initialValue, targetValue, initialVelocity);
  }

  @Override
  public int getDurationMillis() {
    return durationMillis;
  }
}
