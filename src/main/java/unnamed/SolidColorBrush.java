/*
 * A brush holding one packed long color. applyTo writes that color into the paint, with its alpha
 * scaled by the given factor, and removes any shader. Equality, hashing and text all go through
 * Color2 helpers.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SolidColorBrush extends Brush {
    public final long color;

    public SolidColorBrush(long j, DefaultConstructorMarker defaultConstructorMarker) {
        this(j);
    }

    public SolidColorBrush(long j) {
        super(null);
        this.color = j;
    }

    public final long getColor() {
        return this.color;
    }

    @Override
    public void applyTo(long j, PaintTarget paint, float f) {
        long o;
        // The paint alpha is reset to 1 so that only the color value carries alpha. For example,
        // color alpha 0.8 with f 0.5 gives 0.4.
        paint.setAlpha(1.0f);
        if (f == 1.0f) {
            o = this.color;
        } else {
            long j2 = this.color;
            o = Color2.copyDefault(j2, Color2.getAlpha(j2) * f, 0.0f, 0.0f, 0.0f, 14, null);
        }
        paint.setColor(o);
        if (paint.getShader() != null) {
            paint.setShader(null);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SolidColorBrush) && Color2.colorEquals(this.color, ((SolidColorBrush) obj).color);
    }

    @Override
    public int hashCode() {
        return Color2.colorHashCode(this.color);
    }

    @Override
    public String toString() {
        return "SolidColor(value=" + Color2.colorToString(this.color) + ')';
    }
}
