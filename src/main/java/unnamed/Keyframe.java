package unnamed;

import android.view.animation.Interpolator;

/**
 * Holds a float pair for an animation step, with an optional interpolator.
 */
public abstract class Keyframe implements Cloneable {
    /**
     * The first float given at construction.
     */
    public float mValue;

    /**
     * The type of the value in this Keyframe.
     */
    public Class mValueType;

    /**
     * The interpolator attached to this Keyframe, or null.
     */
    public Interpolator mInterpolator = null;

    /**
     * Flag to indicate whether this keyframe has a valid value.
     */
    public boolean mHasValue = false;

    /**
     * Constructs a Keyframe object with the given value and no second value.
     *
     * @param value The value in the animation.
     */
    public static Keyframe ofFloat(float value) {
        return new FloatKeyframe(value);
    }

    /**
     * Constructs a Keyframe object with the given time and value.
     *
     * @param value The value at the corresponding fraction.
     * @param fraction The fraction of the animation that this Keyframe is
     *      being used for.
     */
    public static Keyframe ofFloat(float fraction, float value) {
        return new FloatKeyframe(fraction, value);
    }

    /**
     * Indicates whether this keyframe has a valid value.
     *
     * @return boolean Whether this object has a value assigned.
     */
    public boolean hasValue() {
        return mHasValue;
    }

    /**
     * Gets the first float of this Keyframe.
     *
     * @return The first float of this Keyframe.
     */
    public float getValue() {
        return mValue;
    }

    /**
     * Gets the value for this Keyframe.
     *
     * @return The value for this Keyframe.
     */
    public abstract Object getValueObject();

    /**
     * Sets the value for this Keyframe.
     *
     * @param value value for this Keyframe.
     */
    public abstract void setValueObject(Object value);

    /**
     * Gets the interpolator for this Keyframe.
     *
     * @return The interpolator for this Keyframe.
     */
    public Interpolator getInterpolator() {
        return mInterpolator;
    }

    /**
     * Sets the interpolator for this Keyframe.
     *
     * @param interpolator the interpolator for this Keyframe.
     */
    public void setInterpolator(Interpolator interpolator) {
        mInterpolator = interpolator;
    }

    /**
     * Creates a copy of the Keyframe object with the same floats and interpolator.
     */
    public abstract Keyframe copy();

    public static class FloatKeyframe extends Keyframe {

        /**
         * The second float of this keyframe.
         */
        public float secondValue;

        /**
         * The fraction is stored in mValue and the value in secondValue. getValue therefore
         * returns the fraction, and getValueObject returns the value.
         */
        public FloatKeyframe(float fraction, float value) {
            mValue = fraction;
            secondValue = value;
            mValueType = float.class;
            mHasValue = true;
        }

        /**
         * Leaves secondValue at 0 and hasValue false until setValueObject receives a Float.
         */
        public FloatKeyframe(float value) {
            mValue = value;
            mValueType = float.class;
        }

        @Override
        public Object getValueObject() {
            return secondValue;
        }

        @Override
        public void setValueObject(Object value) {
            // Only an exact Float is accepted. Null, Double or Integer are ignored, and hasValue
            // stays unchanged.
            if (value != null && value.getClass() == Float.class) {
                secondValue = (float)value;
                mHasValue = true;
            }
        }

        @Override
        public Object clone() {
            // Returns copy() instead of super.clone(). The interpolator reference is shared with
            // the original.
            return copy();
        }

        @Override
        public FloatKeyframe copy() {
            FloatKeyframe kfClone = new FloatKeyframe(getValue(), secondValue);
            kfClone.setInterpolator(getInterpolator());
            kfClone.mHasValue = mHasValue;
            return kfClone;
        }

        public float getSecondValue() {
            return secondValue;
        }
    }
}
