/*
 * Immutable rectangle stored as float left, top, right and bottom edges; every operation returns a
 * new instance. Points and sizes travel as packed long values: they are read through VectorMath
 * and built through PackedFloatsKt or SizeFactory. Edges are never reordered or clamped, so left ≥
 * right or top ≥ bottom is stored as given and reported by isEmpty.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Rect2 {
    public static final Companion Companion = new Companion(null);
    /**
     * One shared zero-size instance returned by both getZero methods; sharing works because every
     * field is final.
     */
    public static final Rect2 zeroRect = new Rect2(0.0f, 0.0f, 0.0f, 0.0f);
    public final float bottom;
    public final float left;
    public final float right;
    public final float top;

    public static final class Companion {
        public final Rect2 getZero() {
            return Rect2.getZero();
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public Rect2(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Each set bit in mask keeps that edge from rect instead of the argument: 1 is left, 2 top, 4
     * right and 8 bottom. Example: mask 5 keeps left and right and takes the given top and bottom.
     */
    public static Rect2 copy$default(Rect2 rect, float left, float top, float right, float bottom, int mask, Object marker) {
        if ((mask & 1) != 0) {
            left = rect.left;
        }
        if ((mask & 2) != 0) {
            top = rect.top;
        }
        if ((mask & 4) != 0) {
            right = rect.right;
        }
        if ((mask & 8) != 0) {
            bottom = rect.bottom;
        }
        return rect.copy(left, top, right, bottom);
    }

    public final boolean containsOffset(long offset) {
        // Half-open test: the left and top edges count as inside, the right and bottom edges do
        // not. Example: for 0,0,10,10 the point (10,5) is outside. A NaN coordinate fails every
        // comparison and is outside.
        return VectorMath.getX(offset) >= this.left && VectorMath.getX(offset) < this.right && VectorMath.getY(offset) >= this.top && VectorMath.getY(offset) < this.bottom;
    }

    public final Rect2 copy(float left, float top, float right, float bottom) {
        return new Rect2(left, top, right, bottom);
    }

    public final float getBottom() {
        return this.bottom;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Rect2)) {
            return false;
        }
        Rect2 rect = (Rect2) other;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, matching the
        // bit-based Float.hashCode used below.
        if (Float.compare(this.left, rect.left) != 0) {
            return false;
        }
        if (Float.compare(this.top, rect.top) != 0) {
            return false;
        }
        if (Float.compare(this.right, rect.right) != 0) {
            return false;
        }
        return Float.compare(this.bottom, rect.bottom) == 0;
    }

    public final long getBottomRight() {
        return PackedFloatsKt.packFloats(this.right, this.bottom);
    }

    /**
     * Example: left 2, top 4, right 10, bottom 8 gives width 8 and height 4, so the center is (6,
     * 6).
     */
    public final long getCenter() {
        return PackedFloatsKt.packFloats(this.left + (getWidth() / 2.0f), this.top + (getHeight() / 2.0f));
    }

    public final float getHeight() {
        return this.bottom - this.top;
    }

    @Override
    public int hashCode() {
        // Combines the four edge hashes with multiplier 31, in the same order equals compares
        // them.
        return ((Float.hashCode(this.left) * 31 + Float.hashCode(this.top)) * 31 + Float.hashCode(this.right)) * 31 + Float.hashCode(this.bottom);
    }

    public final float getLeft() {
        return this.left;
    }

    public final float getRight() {
        return this.right;
    }

    public final long getSize() {
        return SizeFactory.create(getWidth(), getHeight());
    }

    public final float getTop() {
        return this.top;
    }

    public final long getTopLeft() {
        return PackedFloatsKt.packFloats(this.left, this.top);
    }

    public final float getWidth() {
        return this.right - this.left;
    }

    public final boolean isEmpty() {
        // Zero width or height counts as empty, for example left 5 and right 5. A NaN edge makes
        // both tests false, so such a rectangle is not empty.
        return this.left >= this.right || this.top >= this.bottom;
    }

    public final boolean overlaps(Rect2 rect) {
        // Shared edges do not count as overlap: a right of 5 against a left of 5 gives false.
        return !(this.right <= rect.left) && !(rect.right <= this.left) && !(this.bottom <= rect.top) && !(rect.bottom <= this.top);
    }

    public final Rect2 translate(float dx, float dy) {
        return new Rect2(this.left + dx, this.top + dy, this.right + dx, this.bottom + dy);
    }

    public final Rect2 translateByOffset(long offset) {
        return new Rect2(this.left + VectorMath.getX(offset), this.top + VectorMath.getY(offset), this.right + VectorMath.getX(offset), this.bottom + VectorMath.getY(offset));
    }

    @Override
    public String toString() {
        // Each edge goes through FloatFormatting.toStringAsFixed with argument 1, printed in the
        // order left, top, right, bottom.
        return "Rect.fromLTRB(" + FloatFormatting.toStringAsFixed(this.left, 1) + ", " + FloatFormatting.toStringAsFixed(this.top, 1) + ", " + FloatFormatting.toStringAsFixed(this.right, 1) + ", " + FloatFormatting.toStringAsFixed(this.bottom, 1) + ")";
    }

    public static final Rect2 getZero() {
        return zeroRect;
    }

    public final Rect2 intersectWithBounds(float left, float top, float right, float bottom) {
        // The result is not clamped. Disjoint input gives an inverted rectangle that isEmpty
        // reports: for example, 0..5 against 8..10 horizontally gives left 8 and right 5.
        return new Rect2(Math.max(this.left, left), Math.max(this.top, top), Math.min(this.right, right), Math.min(this.bottom, bottom));
    }

    public final Rect2 intersect(Rect2 rect) {
        // Same edge rule as intersectWithBounds, taking the edges from rect; disjoint rectangles
        // give an inverted result.
        return new Rect2(Math.max(this.left, rect.left), Math.max(this.top, rect.top), Math.min(this.right, rect.right), Math.min(this.bottom, rect.bottom));
    }
}
