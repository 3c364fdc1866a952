package unnamed;

/**
 * Wraps a raw long whose upper bits select the unit. Unspecified is 0, Sp is 1 << 32 and Em is 2
 * << 32.
 */
public final class TextUnit2 {

    public final long rawValue;
    public static final long Unspecified = TextUnit2.normalize(0);
    public static final long Sp = TextUnit2.normalize(0x100000000L);
    public static final long Em = TextUnit2.normalize(0x200000000L);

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

    public static int hashCodeImpl(long l) {
        return Long.hashCode(l);
    }

    public static final boolean isSame(long l, long l2) {
        return l == l2;
    }

    /**
     * Returns its argument unchanged.
     */
    public static long normalize(long l) {
        return l;
    }

    /**
     * Any raw value other than the three constants prints as "Invalid".
     */
    public static String toStringImpl(long l) {
        return TextUnit2.isSame(l, Unspecified) ? "Unspecified" : TextUnit2.isSame(l, Sp) ? "Sp" : TextUnit2.isSame(l, Em) ? "Em" : "Invalid";
    }

    public static final TextUnit2 fromRaw(long j) {
        return new TextUnit2(j);
    }

    @Override
    public boolean equals(Object other) {
        return TextUnit2.equalsImpl(this.rawValue, other);
    }

    /**
     * Equal only to another TextUnit2 with the same raw value; a bare Long never matches.
     */
    public static boolean equalsImpl(long l, Object object) {
        if (!(object instanceof TextUnit2)) {
            return false;
        }
        return l == ((TextUnit2)object).getRawValue();
    }

    @Override
    public int hashCode() {
        return TextUnit2.hashCodeImpl(this.rawValue);
    }

    public TextUnit2(long l) {
        this.rawValue = l;
    }

    public final long getRawValue() {
        return this.rawValue;
    }

    @Override
    public String toString() {
        return TextUnit2.toStringImpl(this.rawValue);
    }

    /**
     * Forwards to the static getters of the outer class.
     */
    public static final class Companion {
        public Companion(ConstructorMarker constructorMarker) {
            this();
        }

        public Companion() {
        }

        public final long getSp() {
            return TextUnit2.getSp();
        }

        public final long getEm() {
            return TextUnit2.getEm();
        }

        public final long getUnspecified() {
            return TextUnit2.getUnspecified();
        }
    }
}
