/*
 * Turns a page count times a size into a long key, with no wrapping for large inputs.
 * create$default supplies the size from CacheKeyDefaults when bit 2 of mask is set. Keys compare
 * by plain long equality and hash with Long.hashCode.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class CacheKeys {
    public static long fromLong(long value) {
        return value;
    }

    public static long create(int backingPages, int backingSize) {
        // The product is computed in long, so large page counts and sizes do not wrap.
        return fromLong((long) backingPages * backingSize);
    }

    public static long create$default(int backingPages, int backingSize, int mask, DefaultConstructorMarker marker) {
        // Only bit 2 is tested, so backingPages is used exactly as passed.
        if ((mask & 2) != 0) {
            backingSize = CacheKeyDefaults.Companion.defaultSize();
        }
        return create(backingPages, backingSize);
    }

    public static final boolean areEqual(long first, long second) {
        return first == second;
    }

    public static int hashCodeOf(long value) {
        return Long.hashCode(value);
    }
}
