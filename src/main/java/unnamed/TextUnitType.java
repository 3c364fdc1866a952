/*
 * Wraps a long that names a text unit. The three known values are 0, 1 shifted left by 32 and 2
 * shifted left by 32, for Unspecified, Sp and Em. The static methods work on raw longs and the
 * instance methods delegate to them with rawValue, so the type works boxed or as a bare long; the
 * Companion forwards to the same static getters.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TextUnitType {

    public final long rawValue;
    public static final long Unspecified = TextUnitType.normalize(0);
    public static final long Sp = TextUnitType.normalize(0x100000000L);
    public static final long Em = TextUnitType.normalize(0x200000000L);

    public static final Companion Companion = new Companion(null);

    public static final long getEm() {
        return Em;
    }

    public static final long getSp() {
        return Sp;
    }

    public static final long getUnspecified() {
        return Unspecified;
    }

    /**
     * Long.hashCode folds the two halves together with xor, so Sp hashes to 1, Em to 2 and
     * Unspecified to 0.
     */
    public static int hashCodeImpl(long l) {
        return Long.hashCode(l);
    }

    public static final boolean isSame(long l, long l2) {
        return l == l2;
    }

    /**
     * Returns its input unchanged, so each constant equals its literal.
     */
    public static long normalize(long l) {
        return l;
    }

    /**
     * Any value other than the three constants, such as fromRaw(5), prints as Invalid.
     */
    public static String toStringImpl(long l) {
        return TextUnitType.isSame(l, Unspecified) ? "Unspecified" : TextUnitType.isSame(l, Sp) ? "Sp" : TextUnitType.isSame(l, Em) ? "Em" : "Invalid";
    }

    public static final TextUnitType fromRaw(long j) {
        return new TextUnitType(j);
    }

    @Override
    public boolean equals(Object other) {
        return TextUnitType.equalsImpl(this.rawValue, other);
    }

    /**
     * Equal only to another TextUnitType with the same raw value; a bare Long never matches.
     */
    public static boolean equalsImpl(long l, Object object) {
        if (!(object instanceof TextUnitType)) {
            return false;
        }
        return l == ((TextUnitType)object).getRawValue();
    }

    @Override
    public int hashCode() {
        return TextUnitType.hashCodeImpl(this.rawValue);
    }

    /**
     * Accepts any long without validation.
     */
    public TextUnitType(long l) {
        this.rawValue = l;
    }

    public final long getRawValue() {
        return this.rawValue;
    }

    @Override
    public String toString() {
        return TextUnitType.toStringImpl(this.rawValue);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public Companion() {
        }

        public final long getSp() {
            return TextUnitType.getSp();
        }

        public final long getEm() {
            return TextUnitType.getEm();
        }

        public final long getUnspecified() {
            return TextUnitType.getUnspecified();
        }
    }
}
