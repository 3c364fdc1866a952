/*
 * Represents a live-region kind as a plain int, with this class serving as the boxed wrapper when
 * an object is needed; Polite is 0 and Assertive is 1.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LiveRegionType {

    public static final Companion Companion = new Companion(null);
    /**
     * constructorImpl returns its argument unchanged, so these constants are just the ints 0 and
     * 1.
     */
    public static final int Polite = constructorImpl(0);
    public static final int Assertive = constructorImpl(1);
    public final int value;

    public LiveRegionType(int value) {
        this.value = value;
    }

    public static final LiveRegionType boxImpl(int value) {
        return new LiveRegionType(value);
    }

    public static int constructorImpl(int value) {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        return equalsImpl(this.value, obj);
    }

    @Override
    public int hashCode() {
        return hashCodeImpl(this.value);
    }

    public final int unboxImpl() {
        return this.value;
    }

    @Override
    public String toString() {
        return toStringImpl(this.value);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final int getPolite() {
            return LiveRegionType.Polite;
        }

        public final int getAssertive() {
            return LiveRegionType.Assertive;
        }
    }

    public static boolean equalsImpl(int value, Object obj) {
        // Equal only to another wrapper holding the same int; a bare Integer or null is never
        // equal.
        return (obj instanceof LiveRegionType) && value == ((LiveRegionType) obj).unboxImpl();
    }

    public static final boolean equalsImpl0(int first, int second) {
        return first == second;
    }

    public static int hashCodeImpl(int value) {
        return Integer.hashCode(value);
    }

    public static String toStringImpl(int value) {
        // Values other than the two constants print as Unknown; for example, toStringImpl(2)
        // matches neither 0 nor 1.
        return equalsImpl0(value, Polite) ? "Polite" : equalsImpl0(value, Assertive) ? "Assertive" : "Unknown";
    }
}
