/*
 * Wraps a long that packs a text size: the low 32 bits hold the float value and bits 32 to 39
 * index TYPE_UNITS for the unit (unspecified, sp or em). equals, hashCode and toString all
 * delegate to static helpers that work on the raw long, and UNSPECIFIED is the shared NaN value
 * reached through both getDescription and the companion.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TextUnit {
    public final long packedValue;

    public static final class Companion {
        public Companion() {
        }

        public final long getUnspecified() {
            return TextUnit.getDescription();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Order matters: index 0 unspecified, 1 sp, 2 em; a type index above 2 makes getUnitTypeId
     * throw ArrayIndexOutOfBoundsException.
     */
    public static final TextUnitType[] TYPE_UNITS = new TextUnitType[]{TextUnitType.fromRaw(TextUnitType.Companion.getUnspecified()), TextUnitType.fromRaw(TextUnitType.Companion.getSp()), TextUnitType.fromRaw(TextUnitType.Companion.getEm())};

    public static final Companion COMPANION = new Companion(null);

    public static final long UNSPECIFIED;

    static {
        UNSPECIFIED = TextUnitKt.packWithScalar(0L, Float.NaN);
    }

    public static final long getDescription() {
        return UNSPECIFIED;
    }

    public TextUnit(long packedValue) {
        this.packedValue = packedValue;
    }

    public static final TextUnit fromPacked(long packedValue) {
        return new TextUnit(packedValue);
    }

    public static long packValue(long j) {
        return j;
    }

    /**
     * Compares raw bits, so two units holding the same NaN value are equal even though NaN != NaN
     * as floats.
     */
    public static boolean equalsImpl(long packedValue, Object other) {
        if (!(other instanceof TextUnit)) {
            return false;
        }

        return packedValue == ((TextUnit) other).getPackedValue();
    }

    public static final boolean isSamePacked(long packedValue, long packedValue2) {
        return packedValue == packedValue2;
    }

    public static final long getTypeBits(long packedValue) {
        return packedValue & 0xff00000000L;
    }

    public static final long getUnitTypeId(long packedValue) {
        // Example: packed 0x141800000 masks to 0x100000000, shifts to 1 and picks the sp entry.
        return TYPE_UNITS[(int) (TextUnit.getTypeBits(packedValue) >>> 32)].getType();
    }

    public static final float getRawFloat(long packedValue) {
        FloatCompanionObject floatCompanion = FloatCompanionObject.INSTANCE;

        // Reinterprets the low 32 bits as a float; 0x41800000 gives 16.0, so the example above
        // prints 16.0.sp.
        return Float.intBitsToFloat((int) (packedValue & 4294967295L));
    }

    public static int hashPacked(long packedValue) {
        return Long.hashCode(packedValue);
    }

    @Override
    public boolean equals(Object other) {
        return TextUnit.equalsImpl(this.packedValue, other);
    }

    @Override
    public int hashCode() {
        return TextUnit.hashPacked(this.packedValue);
    }

    public final long getPackedValue() {
        return this.packedValue;
    }

    @Override
    public String toString() {
        return TextUnit.describePacked(this.packedValue);
    }

    public static String describePacked(long packedValue) {
        long typeId = TextUnit.getUnitTypeId(packedValue);
        return TextUnitType.isSame(typeId, TextUnitType.Companion.getUnspecified()) ? "Unspecified" : TextUnitType.isSame(typeId, TextUnitType.Companion.getSp()) ? TextUnit.getRawFloat(packedValue) + ".sp" : TextUnitType.isSame(typeId, TextUnitType.Companion.getEm()) ? TextUnit.getRawFloat(packedValue) + ".em" : "Invalid";
    }
}
