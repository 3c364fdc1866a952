/*
 * An immutable value type for a shadow's color, offset and blur radius, with equality, hashing and
 * a readable form built by helper calls on the packed fields. It also holds one shared instance
 * with every default applied.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Shadow made of a packed color, a packed offset and a blur radius.
 */
public final class Shadow {
    public static final Companion companion = new Companion(null);
    /**
     * Mask 7 sets bits 1, 2 and 4, so all three passed values are ignored, every default applies
     * and the blur radius is 0.
     */
    public static final Shadow none = new Shadow(0L, 0L, 0.0F, 7, null);
    public final long color;
    public final long offset;
    public final float blurRadius;

    /**
     * This overload forwards to the plain constructor; the marker is not used.
     */
    public Shadow(long color, long offset, float blurRadius, DefaultConstructorMarker marker) {
        this(color, offset, blurRadius);
    }

    public Shadow(long color, long offset, float blurRadius) {
        this.color = color;
        this.offset = offset;
        this.blurRadius = blurRadius;
    }

    // Bits of defaultsMask select the default color, offset and blur radius
    public Shadow(long color, long offset, float blurRadius, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? td0.c(4278190080L) : color,
                (defaultsMask & 2) != 0 ? wb4.b.c() : offset,
                (defaultsMask & 4) != 0 ? 0.0F : blurRadius,
                null);
    }

    public static final Shadow noneInstance() {
        return none;
    }

    public final float getBlurRadius() {
        return this.blurRadius;
    }

    public final long getColor() {
        return this.color;
    }

    public final long getOffset() {
        return this.offset;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Shadow)) {
            return false;
        } else {
            Shadow otherShadow = (Shadow) other;
            if (!md0.q(this.color, otherShadow.color)) {
                return false;
            } else {
                // Color is checked first, then offset, then blur radius with float ==; all three
                // must match.
                return !wb4.l(this.offset, otherShadow.offset) ? false : this.blurRadius == otherShadow.blurRadius;
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines the three field hashes with multiply-by-31 chaining, in the same field order as
        // equals.
        int result = md0.w(this.color);
        result = result * 31 + wb4.q(this.offset);
        return result * 31 + Float.hashCode(this.blurRadius);
    }

    @Override
    public String toString() {
        return "Shadow(color=" + md0.x(this.color) + ", offset=" + wb4.v(this.offset)
                + ", blurRadius=" + this.blurRadius + ")";
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        /**
         * Returns the same shared instance on every call.
         */
        public final Shadow getNone() {
            return Shadow.noneInstance();
        }
    }
}
