/*
 * Keeps a velocity as one packed long, with static helpers that unpack, combine and format it
 * without allocating. Instances only wrap the long for equality, hashing and text. All arithmetic
 * goes through getXImpl and getYImpl, and the results are repacked by VelocityFactory.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A velocity packed into a long: x in the high 32 bits, y in the low 32 bits.
 */
public final class Velocity {
    public static final Companion Companion = new Companion(null);
    /**
     * The zero velocity is packed once when the class loads and shared by both getZero methods.
     */
    public static final long ZERO = VelocityFactory.create(0.0f, 0.0f);
    public final long packedValue;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        public final long getZero() {
            return Velocity.getZero();
        }
    }

    public Velocity(long packedValue) {
        this.packedValue = packedValue;
    }

    public static final Velocity box(long value) {
        return new Velocity(value);
    }

    public static long constructorImpl(long value) {
        return value;
    }

    public static final long getZero() {
        return ZERO;
    }

    @Override
    public boolean equals(Object other) {
        return equalsImpl(this.packedValue, other);
    }

    @Override
    public int hashCode() {
        return hashCodeImpl(this.packedValue);
    }

    @Override
    public String toString() {
        return toStringImpl(this.packedValue);
    }

    public final long unboxImpl() {
        return this.packedValue;
    }

    public static final long copy(long velocity, float x, float y) {
        return VelocityFactory.create(x, y);
    }

    /**
     * Bit 1 of the mask keeps the current x and bit 2 keeps the current y. For example, mask 3
     * returns the same components that velocity already has.
     */
    public static long copyDefault(long velocity, float x, float y, int mask, Object marker) {
        if ((mask & 1) != 0) {
            x = getXImpl(velocity);
        }
        if ((mask & 2) != 0) {
            y = getYImpl(velocity);
        }
        return copy(velocity, x, y);
    }

    public static boolean equalsImpl(long value, Object other) {
        // Compares packed bits, not float values, so (0.0, 0.0) and (-0.0, 0.0) are not equal.
        return (other instanceof Velocity) && value == ((Velocity) other).unboxImpl();
    }

    public static final boolean equalsImpl0(long first, long second) {
        return first == second;
    }

    public static final float getXImpl(long value) {
        FloatPacking packing = FloatPacking.INSTANCE;
        // An arithmetic shift by 32 moves the high half down, and the int cast drops the sign fill
        // before the bits are read as a float.
        return Float.intBitsToFloat((int) (value >> 32));
    }

    public static final float getYImpl(long value) {
        FloatPacking packing = FloatPacking.INSTANCE;
        // Masking with the low 32 bits keeps only the y half, and the int cast then reinterprets
        // those bits as a float.
        return Float.intBitsToFloat((int) (4294967295L & value));
    }

    public static int hashCodeImpl(long value) {
        return Long.hashCode(value);
    }

    /**
     * Works per component on unpacked floats, so (3, 4) minus (1, 1) packs (2, 3). Float overflow
     * gives infinity.
     */
    public static final long minus(long value, long other) {
        return VelocityFactory.create(getXImpl(value) - getXImpl(other), getYImpl(value) - getYImpl(other));
    }

    public static final long plus(long value, long other) {
        return VelocityFactory.create(getXImpl(value) + getXImpl(other), getYImpl(value) + getYImpl(other));
    }

    /**
     * Both components are scaled by the same factor, so (2, -1) times 0.5 gives (1, -0.5).
     */
    public static final long times(long value, float factor) {
        return VelocityFactory.create(getXImpl(value) * factor, getYImpl(value) * factor);
    }

    public static String toStringImpl(long value) {
        // Formats as, for example, "(1.0, 2.0) px/sec".
        return "(" + getXImpl(value) + ", " + getYImpl(value) + ") px/sec";
    }
}
