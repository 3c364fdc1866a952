/*
 * Helpers for two floats packed into one long, with the first float in the high 32 bits and the
 * second in the low 32, passed through VectorMath.pack. They pack values, test both coordinates
 * for finiteness, compare with VectorMath's unspecified value and interpolate each coordinate
 * separately.
 */
package unnamed;

public abstract class PackedFloatsKt {
    public static final long packFloats(float val1, float val2) {
        long high = Float.floatToRawIntBits(val1);
        // The mask is needed because a float with the sign bit set, such as -0.0f, would
        // sign-extend and set every bit of the high half, erasing the first value.
        long low = Float.floatToRawIntBits(val2) & 0xffffffffL;
        return VectorMath.pack((high << 32) | low);
    }

    public static final boolean isFinitePacked(long packedVector) {
        float x = VectorMath.getX(packedVector);
        if (Float.isInfinite(x) || Float.isNaN(x)) {
            return false;
        } else {
            float y = VectorMath.getY(packedVector);
            if (Float.isInfinite(y) || Float.isNaN(y)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public static final boolean isSpecifiedPacked(long specfiedVector) {
        return specfiedVector != VectorMath.Companion.getUnspecified();
    }

    public static final long lerpPacked(long startVector, long stopVector, float fraction) {
        return packFloats(
                Interpolation.lerp(
                        VectorMath.getX(startVector),
                        VectorMath.getX(stopVector),
                        fraction
                ),
                Interpolation.lerp(
                        VectorMath.getY(startVector),
                        VectorMath.getY(stopVector),
                        fraction
                )
        );
    }
}
