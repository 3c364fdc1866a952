/*
 * Tracks an animate-as-state animation for tooling. It starts with initial and target both set to
 * the animation object's current value and records the tooling state's value. It then builds a
 * TargetBasedAnimation from the animation spec, type converter, those two values and the velocity.
 * getDurationNanos passes that animation's duration through
 * PreviewAnimationUtils.ceilNanosToMillis.
 */
package unnamed;

import androidx.compose.ui.tooling.animation.AnimateXAsStateComposeAnimation;

public final class TransitionAnimationState implements DurationClock {
    public final AnimateXAsStateComposeAnimation animationState;

    public TargetBasedAnimation transition;

    public TargetState animatable;

    public Object currentValue;

    @Override
    public long getDurationNanos() {
        return PreviewAnimationUtils.ceilNanosToMillis(this.transition.getDurationNanos());
    }

    public final TargetBasedAnimation createTransition() {
        AnimationSpec animationSpec = this.getAnimationState().getAnimationSpec();
        Object initial = this.getAnimatable().getInitial();
        Object target = this.getAnimatable().getTarget();
        return TransitionFactory.create(animationSpec, this.getAnimationState().getAnimationObject().getTypeConverter(), initial, target, this.getAnimationState().getAnimationObject().getVelocity());
    }

    public AnimateXAsStateComposeAnimation getAnimationState() {
        return this.animationState;
    }

    public TargetState getAnimatable() {
        return this.animatable;
    }

    public TransitionAnimationState(AnimateXAsStateComposeAnimation animationState) {
        this.animationState = animationState;
        // Initial and target start equal, so the first transition runs from the current value to
        // itself.
        this.animatable = new TargetState(
                this.getAnimationState().getAnimationObject().getValue(),
                this.getAnimationState().getAnimationObject().getValue()
        );
        this.currentValue = this.getAnimationState().getToolingState().getValue();
        // createTransition reads animationState and animatable, so it has to run after both are
        // assigned.
        this.transition = createTransition();
    }
}
