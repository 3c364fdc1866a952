/*
 * Easing curve built from a cubic Bézier whose ends are fixed at (0,0) and (1,1) and whose two
 * control points come from the constructor. transform uses bisection to find the curve parameter
 * whose x matches the input, then returns y at that parameter.
 */
package unnamed;

public final class CubicBezierEasing implements androidx.compose.animation.core.Easing {
    public final float x1;
    public final float x2;
    public final float y1;
    public final float y2;

    public CubicBezierEasing(float f, float f2, float f3, float f4) {
        this.x1 = f;
        this.y1 = f2;
        this.x2 = f3;
        this.y2 = f4;
        // NaN is rejected after the fields are set, so no instance with a NaN control point leaves
        // the constructor.
        if (Float.isNaN(f) || Float.isNaN(f2) || Float.isNaN(f3) || Float.isNaN(f4)) {
            throw new IllegalArgumentException(("Parameters to CubicBezierEasing cannot be NaN. Actual parameters are: " + f + ", " + f2 + ", " + f3 + ", " + f4 + ".").toString());
        }
    }

    /**
     * One coordinate of the curve at parameter f3, with end points 0 and 1. For control values
     * 0.25 and 0.75 at f3 = 0.5 it gives 0.09375 + 0.28125 + 0.125 = 0.5.
     */
    public final float bezierComponent(float f, float f2, float f3) {
        float f4 = 3;
        float f5 = 1 - f3;
        return (f4 * f * f5 * f5 * f3) + (f4 * f2 * f5 * f3 * f3) + (f3 * f3 * f3);
    }

    @Override
    public float transform(float f) {
        float f2 = 0.0f;
        // Inputs at or outside 0 and 1, and NaN, come back unchanged, so the ends map to
        // themselves.
        if (f > 0.0f && f < 1.0f) {
            float f3 = 1.0f;
            // Bisect on t until the curve's x is close enough to the input.
            while (true) {
                float f4 = (f2 + f3) / 2;
                float bezierX = bezierComponent(this.x1, this.x2, f4);
                if (Math.abs(f - bezierX) < 0.001f) {
                    return bezierComponent(this.y1, this.y2, f4);
                }
                // Keeps whichever half of the parameter range still brackets the input x; the
                // tolerance of 0.001 ends the search.
                if (bezierX < f) {
                    f2 = f4;
                } else {
                    f3 = f4;
                }
            }
        } else {
            return f;
        }
    }

    @Override
    public boolean equals(Object other) {
        return (other instanceof CubicBezierEasing) && this.x1 == ((CubicBezierEasing) other).x1 && this.y1 == ((CubicBezierEasing) other).y1 && this.x2 == ((CubicBezierEasing) other).x2 && this.y2 == ((CubicBezierEasing) other).y2;
    }

    @Override
    public int hashCode() {
        return (((((Float.hashCode(this.x1) * 31) + Float.hashCode(this.y1)) * 31) + Float.hashCode(this.x2)) * 31) + Float.hashCode(this.y2);
    }
}
