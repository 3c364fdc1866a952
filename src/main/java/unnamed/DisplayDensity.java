/*
 * Immutable holder of a display density and font scale behind DensityConverter, with value
 * equality.
 */
package unnamed;

public final class DisplayDensity implements DensityConverter {
    public final float density;
    public final float fontScale;

    public DisplayDensity(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    @Override
    public float getDensity() {
        return this.density;
    }

    @Override
    public float getDensity2() {
        // Returns fontScale, not density, despite the name.
        return this.fontScale;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisplayDensity)) {
            return false;
        }
        DisplayDensity displayDensity = (DisplayDensity) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        // hashCode is built on the same bits, so it stays consistent with this check.
        return Float.compare(this.density, displayDensity.density) == 0 && Float.compare(this.fontScale, displayDensity.fontScale) == 0;
    }

    @Override
    public int hashCode() {
        return (Float.hashCode(this.density) * 31) + Float.hashCode(this.fontScale);
    }

    @Override
    public String toString() {
        return "DensityImpl(density=" + this.density + ", fontScale=" + this.fontScale + ')';
    }
}
