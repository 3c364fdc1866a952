/*
 * Blends two text geometric transforms at one progress fraction, interpolating scale-x and skew-x
 * independently into a new transform.
 */
package unnamed;

public abstract class PointLerp {

    public static final TextGeometricTransform lerp(TextGeometricTransform transformA, TextGeometricTransform transformB, float progress) {
        return new TextGeometricTransform(Interpolation.lerp(transformA.getScaleX(), transformB.getScaleX(), progress), Interpolation.lerp(transformA.getSkewX(), transformB.getSkewX(), progress));
    }
}
