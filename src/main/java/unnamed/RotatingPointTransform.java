package unnamed;

/**
 * Moves a point by offset, amplitude and a rotation-driven displacement. The values come from
 * splines or curves sampled at a position.
 */
public class RotatingPointTransform {
    public float amplitudeX, amplitudeY;
    public float offsetX, offsetY;
    public float rotationAmount;
    public float rotationOffset;

    /**
     * Apply the rotation to a point.
     *
     * @param x point x value, mapped from [0, 1] to [-1, 1]
     * @param y point y value, mapped from [0, 1] to [-1, 1]
     * @param w horizontal extent
     * @param h vertical extent
     * @param p point to transform, updated in place
     */
    public void transformPoint(float x, float y, int w, int h, float[] p) {
        float px = p[0];
        float py = p[1];

        //noinspection UnnecessaryLocalVariable
        float xs = x;
        float ys = y;

        // Maps [0, 1] to [-1, 1], e.g. 0 gives -1, 0.5 gives 0 and 1 gives 1.
        xs = (xs - 0.5f) * 2.0f;
        ys = (ys - 0.5f) * 2.0f;

        float toRotateX = px + offsetX + (amplitudeX * xs);
        float toRotateY = py + offsetY + (amplitudeY * ys);

        // rotationOffset sets the direction of the displacement. rotationAmount, in radians,
        // scales its size.
        float rotation = (float) Math.toRadians(rotationOffset);
        float rotationM = (float) Math.toRadians(rotationAmount);

        double cosy = Math.cos(rotation);
        double siny = Math.sin(rotation);

        // With offset 0, cos 1 and sin 0: x moves by -h*ys*amount and y by w*xs*amount. For
        // example, w 100, xs 1 and amount 90 degrees move y by about 157.
        toRotateX += (float) ((-w * xs) * siny - cosy * (h * ys)) * rotationM;
        toRotateY += rotationM * (float) ((w * xs) * cosy - (h * ys) * siny);
        p[0] = toRotateX;
        p[1] = toRotateY;
    }

    /**
     * rotationOffset is not cleared, so the next transform still uses the last angle.
     */
    public void reset() {
        rotationAmount = 0f;
        offsetY = 0f;
        offsetX = 0f;
        amplitudeY = 0f;
        amplitudeX = 0f;
    }

    /**
     * Set the rotation amount from the spline.
     *
     * @param spline   spline to be interpolated
     * @param position position to evaluate at
     */
    public void setRotationAmount(SplineSeries spline, float position) {
        // A null spline keeps the previous rotation amount.
        if (spline == null) {
            return;
        }
        rotationAmount = spline.getValue(position);
    }

    /**
     * Set the rotation amount and angle offset from the curve.
     *
     * @param rotation control curve for amount and angle of rotation
     * @param position position to evaluate at
     */
    public void setRotation(PiecewiseCurve rotation, float position) {
        // A null curve keeps both the previous amount and the previous angle.
        if (rotation == null) {
            return;
        }
        rotationAmount = rotation.getValue(position);
        rotationOffset = rotation.getAngle(position);
    }

    /**
     * Set the x and y amplitudes.
     *
     * @param x spline
     * @param y spline
     */
    public void setAmplitude(SplineSeries x, SplineSeries y, float position) {
        // Each axis is updated independently; a null source keeps that axis's previous value.
        if (x != null) {
            amplitudeX = x.getValue(position);
        }
        if (y != null) {
            amplitudeY = y.getValue(position);
        }
    }

    /**
     * Set the x and y amplitudes.
     *
     * @param x curve
     * @param y curve
     */
    public void setAmplitude(PiecewiseCurve x, PiecewiseCurve y, float position) {
        if (x != null) {
            amplitudeX = x.getValue(position);
        }
        if (y != null) {
            amplitudeY = y.getValue(position);
        }
    }

    /**
     * Set the x and y offsets.
     *
     * @param x spline
     * @param y spline
     */
    public void setOffset(SplineSeries x, SplineSeries y, float position) {
        if (x != null) {
            offsetX = x.getValue(position);
        }
        if (y != null) {
            offsetY = y.getValue(position);
        }
    }

    /**
     * Set the x and y offsets.
     *
     * @param x curve
     * @param y curve
     */
    public void setOffset(PiecewiseCurve x, PiecewiseCurve y, float position) {
        if (x != null) {
            offsetX = x.getValue(position);
        }
        if (y != null) {
            offsetY = y.getValue(position);
        }
    }
}
