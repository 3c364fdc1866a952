/*
 * Immutable small, medium and large shapes with value equality, hashing and a Shapes(...) text
 * form. A second constructor fills any argument whose bit is set in its mask with a default.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ShapesData {
    public final Shape large;
    public final Shape medium;
    public final Shape small;

    public ShapesData(Shape shape, Shape shape2, Shape shape3, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask bit 1 defaults small to uniformFloat(dp(4)), bit 2 defaults medium to
        // uniformFloat(dp(4)), and bit 4 defaults large to uniformFloat(dp(0)). For mask 5, small
        // and large take defaults while medium keeps its argument.
        this((i & 1) != 0 ? EdgeInsetsKt.uniformFloat(DensityUtils.dp(4)) : shape, (i & 2) != 0 ? EdgeInsetsKt.uniformFloat(DensityUtils.dp(4)) : shape2, (i & 4) != 0 ? EdgeInsetsKt.uniformFloat(DensityUtils.dp(0)) : shape3);
    }

    public final Shape getLarge() {
        return this.large;
    }

    public final Shape getMedium() {
        return this.medium;
    }

    public final Shape getSmall() {
        return this.small;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShapesData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.small, ((ShapesData) other).small)) {
            return false;
        }
        return Intrinsics.areEqual(this.medium, ((ShapesData) other).medium) && Intrinsics.areEqual(this.large, ((ShapesData) other).large);
    }

    @Override
    public int hashCode() {
        // Calls hashCode on each shape, so all three must be non-null for hashing.
        return (((this.small.hashCode() * 31) + this.medium.hashCode()) * 31) + this.large.hashCode();
    }

    @Override
    public String toString() {
        return "Shapes(small=" + this.small + ", medium=" + this.medium + ", large=" + this.large + ")";
    }

    public ShapesData(Shape shape, Shape shape2, Shape shape3) {
        this.small = shape;
        this.medium = shape2;
        this.large = shape3;
    }
}
