/*
 * Declares abstract timer or deadline operations for subclasses to implement, such as reading
 * remaining, elapsed and timestamp nanoseconds, extending, offsetting, resetting and cancelling.
 * It also exposes a static INFINITE sentinel, made by passing Integer.MAX_VALUE twice to
 * IntPairPacking.pack, both directly and through the Companion.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class DelayMark {
    public static final Companion Companion = new Companion(null);
    public static final int BITS;
    public static final long INFINITE;

    static {
        BITS = 8;
        // Computed once at class load, so every caller compares against the same long.
        INFINITE = IntPairPacking.pack(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    public static final long getInfinite() {
        return INFINITE;
    }

    public abstract void cancelTimer();

    public abstract void addOffset(long offset);

    public abstract void reset();

    public abstract Constraints getContext();

    public abstract long remainingNanos();

    public abstract long timestampNanos();

    public abstract long elapsedNanos();

    public abstract boolean isExpired();

    public abstract void extend(long amount);

    public abstract void setDeadline(long deadline);

    public abstract void resume();

    public static final class Companion {
        /**
         * Ignores the marker and only delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        public final long getInfinite() {
            return DelayMark.getInfinite();
        }
    }
}
