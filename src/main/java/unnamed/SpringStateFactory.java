/*
 * Builds AnimatedState values. Float states take a scalar velocity, generic states convert their
 * velocity with the converter's convertToVector function, and copies of an existing state keep its
 * converter. Each Defaults variant takes a bit mask marking parameters that were left out. The
 * new-state variants replace those with fixed defaults, while the copy variants take them from the
 * given state, and then each variant delegates to its plain counterpart.
 */
package unnamed;

import androidx.compose.animation.core.VectorConvertersKt;

/**
 * Factory for animation states.
 */
public abstract class SpringStateFactory {

    public static final AnimatedState floatSpec(float initialValue, float initialVelocity, long startTimeNanos, long lastFrameTimeNanos, boolean isRunning) {
        return new AnimatedState(VectorConvertersKt.d(FloatCompanion.INSTANCE), Float.valueOf(initialValue), MotionVectors.vectorOf(initialVelocity), startTimeNanos, lastFrameTimeNanos, isRunning);
    }

    public static final AnimatedState vectorSpec(VectorConverter vector, Object initialValue, Object initialVelocityVector, long startTimeNanos, long lastFrameTimeNanos, boolean isRunning) {
        // The velocity is passed as a value of the animated type and turned into a vector by the
        // same converter as the value.
        return new AnimatedState(vector, initialValue, (MotionVector)vector.getConvertToVector().invoke(initialVelocityVector), startTimeNanos, lastFrameTimeNanos, isRunning);
    }

    public static final MotionVector createInitialVector(VectorConverter vector, Object initialValue) {
        MotionVector initialVector = (MotionVector)vector.getConvertToVector().invoke(initialValue);
        initialVector.reset();
        return initialVector;
    }

    public static final AnimatedState copyFloatState(AnimatedState state, float initialValue, float initialVelocity, long startTimeNanos, long lastFrameTimeNanos, boolean isRunning) {
        // Only the converter comes from state; every other field comes from the arguments.
        return new AnimatedState(state.getConverter(), Float.valueOf(initialValue), MotionVectors.vectorOf(initialVelocity), startTimeNanos, lastFrameTimeNanos, isRunning);
    }

    public static final AnimatedState copyValueState(AnimatedState state, Object initialValue, MotionVector initialVelocityVector, long startTimeNanos, long lastFrameTimeNanos, boolean isRunning) {
        return new AnimatedState(state.getConverter(), initialValue, initialVelocityVector, startTimeNanos, lastFrameTimeNanos, isRunning);
    }


    public static AnimatedState floatSpecDefaults(float initialValue, float initialVelocity, long startTimeNanos, long lastFrameTimeNanos, boolean isRunning, int mask, Object marker) {
        // Bit 1 (initialValue) has no default, so that argument is always used. For example, mask
        // 6 sets velocity 0 and the start time to Long.MIN_VALUE, and keeps the given last frame
        // time and running flag.
        if ((mask & 2) != 0) {
            initialVelocity = 0.0F;
        }

        if ((mask & 4) != 0) {
            startTimeNanos = -9223372036854775808L;
        }

        if ((mask & 8) != 0) {
            lastFrameTimeNanos = -9223372036854775808L;
        }

        if ((mask & 16) != 0) {
            isRunning = false;
        }

        return floatSpec(initialValue, initialVelocity, startTimeNanos, lastFrameTimeNanos, isRunning);
    }
    public static AnimatedState vectorSpecDefaults(VectorConverter vector, Object initialValue, Object initialVelocityVector, long startTimeNanos, long lastFrameTimeNanos, boolean isRunning, int mask, Object marker) {
        // Bits 1, 2 and 4 would stand for the converter, the value and the velocity, none of which
        // has a default here; only the start time, last frame time and running flag are replaced.
        if ((mask & 8) != 0) {
            startTimeNanos = -9223372036854775808L;
        }

        if ((mask & 16) != 0) {
            lastFrameTimeNanos = -9223372036854775808L;
        }

        if ((mask & 32) != 0) {
            isRunning = false;
        }

        return vectorSpec(vector, initialValue, initialVelocityVector, startTimeNanos, lastFrameTimeNanos, isRunning);
    }


    public static AnimatedState copyFloatStateDefaults(AnimatedState state, float initialValue, float initialVelocity, long startTimeNanos, long lastFrameTimeNanos, boolean isRunning, int mask, Object marker) {
        // Each set bit copies that field from state; mask 31 reproduces the state's value,
        // velocity, times and running flag under the same converter.
        if ((mask & 1) != 0) {
            // The state's value must be a Number and its velocity a ScalarMotionVector, or these
            // casts throw.
            initialValue = ((Number)state.getValue()).floatValue();
        }

        if ((mask & 2) != 0) {
            initialVelocity = ((ScalarMotionVector)state.getVelocityVector()).getValue();
        }

        if ((mask & 4) != 0) {
            startTimeNanos = state.getStartTimeNanos();
        }

        if ((mask & 8) != 0) {
            lastFrameTimeNanos = state.getLastFrameTimeNanos();
        }

        if ((mask & 16) != 0) {
            isRunning = state.isRunning();
        }

        return copyFloatState(state, initialValue, initialVelocity, startTimeNanos, lastFrameTimeNanos, isRunning);
    }
    public static AnimatedState copyValueStateDefaults(AnimatedState state, Object initialValue, MotionVector initialVelocityVector, long startTimeNanos, long lastFrameTimeNanos, boolean isRunning, int mask, Object marker) {
        if ((mask & 1) != 0) {
            initialValue = state.getValue();
        }

        if ((mask & 2) != 0) {
            // The state's velocity vector passes through MotionVectors.copy before it is used.
            initialVelocityVector = MotionVectors.copy(state.getVelocityVector());
        }

        if ((mask & 4) != 0) {
            startTimeNanos = state.getStartTimeNanos();
        }

        if ((mask & 8) != 0) {
            lastFrameTimeNanos = state.getLastFrameTimeNanos();
        }

        if ((mask & 16) != 0) {
            isRunning = state.isRunning();
        }

        return copyValueState(state, initialValue, initialVelocityVector, startTimeNanos, lastFrameTimeNanos, isRunning);
    }
}
