/*
 * Implements VectorAnimationSpec by forwarding every call unchanged to a DelegateSpec built around
 * a float spec, and keeps the min and max bounds as public fields. The second constructor builds
 * that float spec itself from the type converter and the same bounds.
 */
package unnamed;

public final class ClampedAnimationSpec implements VectorAnimationSpec {
    public final DelegateSpec delegate;
    public final float maxValue;
    public final float minValue;

    /**
     * Bounds are stored as given and never compared, so a minValue greater than maxValue is
     * accepted.
     */
    public ClampedAnimationSpec(float minValue, float maxValue, FloatAnimations floatSpec) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.delegate = new DelegateSpec(floatSpec);
    }

    public ClampedAnimationSpec(float minValue, float maxValue, AnimationVector typeConverter) {
        // The bounds reach the delegate only through createSpec here. The primary constructor
        // takes a ready float spec whose own limits need not match the stored fields.
        this(minValue, maxValue, AnimationSpecFactory.createSpec(typeConverter, minValue, maxValue));
    }

    @Override
    public boolean isInfinite() {
        return this.delegate.isInfinite();
    }

    @Override
    public long getDurationNanos(AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return this.delegate.getDurationNanos(initialValue, targetValue, initialVelocity);
    }

    @Override
    public AnimationVector getEndVelocity(AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return this.delegate.getEndVelocity(initialValue, targetValue, initialVelocity);
    }

    @Override
    public AnimationVector getValueFromNanos(long playTimeNanos, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return this.delegate.getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity);
    }

    @Override
    public AnimationVector getVelocityFromNanos(long playTimeNanos, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return this.delegate.getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity);
    }
}
