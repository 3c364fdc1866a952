package unnamed;

public abstract class TextUnitKt {
    /**
     * Creates a text unit of the given type bits holding the given value.
     */
    public static final long createTextUnit(float value, long type) {
        // packWithScalar takes the type first, so the arguments are swapped here.
        return packWithScalar(type, value);
    }

    /**
     * Checks that both text units are specified and have the same unit type.
     *
     * @throws IllegalArgumentException if either unit is unspecified or the types differ
     */
    public static final void checkArithmetic(long a, long b) {
        if (isUnspecified(a) || isUnspecified(b)) {
            throw new IllegalArgumentException("Cannot perform operation for Unspecified type.");
        }
        if (!TextUnitType.isSame(TextUnit.getUnitTypeId(a), TextUnit.getUnitTypeId(b))) {
            String message = "Cannot perform operation for " + TextUnitType.toStringImpl(TextUnit.getUnitTypeId(a))
                    + " and " + TextUnitType.toStringImpl(TextUnit.getUnitTypeId(b));
            throw new IllegalArgumentException(message);
        }
    }

    public static final long getEm(float value) {
        // Type bits sit above the low 32 bits: 1L << 33 here and 1L << 32 for sp. Zero type bits
        // mean unspecified.
        return packWithScalar(8589934592L, value);
    }

    public static final long getEm(int value) {
        // The int is widened to float, so values above 2^24 can lose precision.
        return packWithScalar(8589934592L, value);
    }

    public static final long getSp(double value) {
        // The double is narrowed to float.
        return packWithScalar(4294967296L, (float) value);
    }

    public static final long getSp(float value) {
        return packWithScalar(4294967296L, value);
    }

    public static final long getSp(int value) {
        return packWithScalar(4294967296L, value);
    }

    /**
     * Returns true if the unit carries no type bits.
     */
    public static final boolean isUnspecified(long unit) {
        return TextUnit.getTypeBits(unit) == 0L;
    }

    /**
     * Linearly interpolates between two text units of the same type.
     */
    public static final long lerp(long a, long b, float fraction) {
        checkArithmetic(a, b);
        // The result takes a's type bits. checkArithmetic has already ensured they equal b's.
        return packWithScalar(TextUnit.getTypeBits(a), Interpolation.lerp(TextUnit.getRawFloat(a), TextUnit.getRawFloat(b), fraction));
    }

    /**
     * Combines the type bits with the raw bits of the float value in the low 32 bits.
     */
    public static final long packWithScalar(long typeBits, float scalar) {
        // The mask keeps a negative float from sign-extending over the type bits. For example, -1f
        // is 0xBF800000, which would widen to 0xFFFFFFFFBF800000 without the mask.
        return TextUnit.packValue(typeBits | Float.floatToIntBits(scalar) & 0xffffffffL);
    }
}
