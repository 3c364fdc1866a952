/*
 * Wraps two float coordinates packed into one long, x in the high 32 bits and y in the low 32
 * bits, with static helpers that work on the raw long so it can be used without boxing. ZERO and
 * UNSPECIFIED are prebuilt packed values. getX and getY refuse UNSPECIFIED, and equality and
 * hashing use only the packed long.
 */
package unnamed;

import kotlin.jvm.internal.FloatCompanionObject;

import kotlin.jvm.internal.DefaultConstructorMarker;
public final class DpOffset {
    public final long packedValue;
    public static final Companion Companion = new Companion(null);
    public static final long ZERO = db1.a(bb1.f((float) 0), bb1.f((float) 0));
    public static final long UNSPECIFIED;

    public static final long getUnspecified() {
        return UNSPECIFIED;
    }

    public static final DpOffset box(long value) {
        return new DpOffset(value);
    }

    public static long constructorImpl(long value) {
        return value;
    }

    public static final float getX(long value) {
        if (value == UNSPECIFIED) {
            throw new IllegalStateException("DpOffset is unspecified".toString());
        }
        FloatCompanionObject helper = FloatCompanionObject.INSTANCE;
        // Shifting right by 32 and truncating to int keeps the high word; for 0x3F80000040000000
        // that is 0x3F800000, which reads as 1.0f.
        return bb1.f(Float.intBitsToFloat((int) (value >> 32)));
    }

    public static final float getY(long value) {
        if (value == UNSPECIFIED) {
            throw new IllegalStateException("DpOffset is unspecified".toString());
        }
        FloatCompanionObject helper = FloatCompanionObject.INSTANCE;
        // Masking with 0xFFFFFFFF keeps the low word; for the same packed value that is
        // 0x40000000, which reads as 2.0f.
        return bb1.f(Float.intBitsToFloat((int) (value & 4294967295L)));
    }

    static {
        bb1.a dpCompanion = bb1.b;
        UNSPECIFIED = db1.a(dpCompanion.b(), dpCompanion.b());
    }

    public DpOffset(long value) {
        this.packedValue = value;
    }

    @Override
    public String toString() {
        return toStringImpl(this.packedValue);
    }

    @Override
    public boolean equals(Object obj) {
        return equalsImpl(this.packedValue, obj);
    }

    public static boolean equalsImpl(long value, Object obj) {
        if (!(obj instanceof DpOffset)) {
            return false;
        }
        // Compares raw bits, so offsets whose floats differ only in bit pattern, such as 0.0f and
        // -0.0f, are unequal.
        if (value != ((DpOffset) obj).unbox()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return hashCodeImpl(this.packedValue);
    }

    public static int hashCodeImpl(long value) {
        return Long.hashCode(value);
    }

    public final long unbox() {
        return this.packedValue;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        public final long getUnspecified() {
            return DpOffset.getUnspecified();
        }
    }

    public static String toStringImpl(long value) {
        // Checked first because getX and getY throw for the unspecified value.
        if (value == Companion.getUnspecified()) {
            return "DpOffset.Unspecified";
        }
        return "(" + bb1.j(getX(value)) + ", " + bb1.j(getY(value)) + ")";
    }
}
