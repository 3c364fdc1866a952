/*
 * Mutable value object holding a weight, a fill flag and a cross-axis alignment, with equality,
 * hashing and a readable toString over all three fields.
 */
package unnamed;

import androidx.compose.foundation.layout.b;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RowColumnParentData {

    public RowColumnParentData(float weight, boolean fill, b crossAxisAlignment) {
        this.weight = weight;
        this.fill = fill;
        this.crossAxisAlignment = crossAxisAlignment;
    }

    // Bits of mask select which arguments fall back to their defaults.
    public RowColumnParentData(float weight, boolean fill, b crossAxisAlignment, int mask, DefaultConstructorMarker marker) {
        // For example, mask 6 keeps the given weight but forces fill to true and the alignment to
        // null, while mask 0 keeps all three arguments.
        this((mask & 1) != 0 ? 0.0F : weight, (mask & 2) != 0 ? true : fill, (mask & 4) != 0 ? null : crossAxisAlignment);
    }

    public final float getWeight() {
        return this.weight;
    }

    public final void setWeight(float weight) {
        this.weight = weight;
    }

    public final boolean getFill() {
        return this.fill;
    }

    public final void setFill(boolean fill) {
        this.fill = fill;
    }

    public final b getCrossAxisAlignment() {
        return this.crossAxisAlignment;
    }

    public final void setCrossAxisAlignment(b crossAxisAlignment) {
        this.crossAxisAlignment = crossAxisAlignment;
    }

    @Override
    public String toString() {
        return "RowColumnParentData(weight=" + this.weight + ", fill=" + this.fill + ", crossAxisAlignment="
                + this.crossAxisAlignment + ')';
    }

    @Override
    public int hashCode() {
        // Fields are combined as (weight hash * 31 + fill hash) * 31 + alignment hash, with a null
        // alignment counting as 0.
        int result = Float.hashCode(this.weight);
        int fillHash = Boolean.hashCode(this.fill);
        int hash = (result * 31 + fillHash) * 31 + (this.crossAxisAlignment == null ? 0 : this.crossAxisAlignment.hashCode());
        return hash;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RowColumnParentData)) {
            return false;
        } else {
            RowColumnParentData that = (RowColumnParentData) other;
            // Float.compare agrees with Float.hashCode, so NaN weights equal each other while 0.0
            // and -0.0 do not.
            if (Float.compare(this.weight, that.weight) != 0) {
                return false;
            } else if (this.fill != that.fill) {
                return false;
            } else if (!Intrinsics.areEqual(this.crossAxisAlignment, that.crossAxisAlignment)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * All three fields are public and mutable, so changing one after an instance is used as a hash
     * key leaves it in the wrong bucket.
     */
    public float weight;
    public boolean fill;
    public b crossAxisAlignment;
}
