/*
 * Piecewise-linear interpolation over knots xs, where ys holds one value vector per knot, indexed
 * by dimension. A time between two knots blends their rows. Outside the knot range the result is
 * either held at the end row or, when extrapolate is true, continued along the end segment's slope
 * from slopeAt or fillSlopes. fillValues and fillFloats write every dimension in one call and
 * reuse the slopes field as scratch. Every lookup is a linear scan that assumes xs ascends.
 */
package unnamed;

public class LinearInterpolator extends Spline {

    /**
     * Kept by reference, not copied, so later changes to the caller's arrays show up here.
     * ys[k][d] is dimension d at knot xs[k].
     */
    public double[] xs;
    public double[][] ys;
    /**
     * Scratch buffer sized to the dimension count. Each extrapolating fillValues or fillFloats
     * call overwrites it.
     */
    public double[] slopes;

    /**
     * Stays NaN unless the constructor sees more than two dimensions; in that case it is set to 0.
     */
    public double curvature = Double.NaN;
    public boolean extrapolate = true;

    public LinearInterpolator(double[] xs, double[][] ys) {
        int numPoints = xs.length;
        // ys must have at least one row. The length of ys[0] fixes the dimension count for every
        // method.
        int dims = ys[0].length;
        slopes = new double[dims];

        this.xs = xs;
        this.ys = ys;

        if(dims > 2) {
            double prevX = 0;
            double prevY = 0;

            for(int i=0; i < xs.length; i++) {
                double pointX = ys[i][0];
                double pointY = ys[i][0];

                if(i>0) {
                    double a = pointX - prevX;
                    double b = pointY - prevY;
                    double curve = Math.hypot(a, b);
                }

                prevX = pointX;
                prevY = pointY;
            }

            curvature = 0;
        }
    }

    @Override
    public double valueAt(double time, int dim) {
        int knotCount = xs.length;

        if(extrapolate) {
            if(time <= xs[0]) {
                // Example: xs {0, 2}, ys {{10}, {20}}, time -1. The slope is (20-10)/2 = 5, so the
                // result is 10 + (-1)(5) = 5.
                return ys[0][dim] + (time - xs[0]) * slopeAt(xs[0], dim);
            } else if(time >= xs[knotCount-1]) {
                return ys[knotCount-1][dim] + (time - xs[knotCount-1]) * slopeAt(xs[knotCount-1], dim);
            }
        } else {
            if(time <= xs[0]) {
                return ys[0][dim];
            } else if(time >= xs[knotCount-1]) {
                return ys[knotCount-1][dim];
            }
        }

        // Finds the first segment whose right knot lies beyond time. Example: xs {0, 2}, ys {{10},
        // {20}}, time 0.5 gives t = 0.25 and 10(0.75) + 20(0.25) = 12.5.
        for(int i=0; i < knotCount-1; i++) {
            if(time == xs[i]) {
                return ys[i][dim];
            }

            if(time < xs[i+1]) {
                double t = (time - xs[i]) / (xs[i+1] - xs[i]);
                return ys[i][dim]*(1-t) + ys[i+1][dim]*t;
            }
        }

        // Reached only when no comparison above holds, for instance with a NaN time.
        return 0;
    }

    @Override
    public void fillValues(double time, double[] values) {
        int knotCount = xs.length;
        int dims = ys[0].length;

        if(extrapolate) {
            if(time <= xs[0]) {
                fillSlopes(xs[0], slopes);
                for(int i=0; i < dims; i++) {
                    values[i] = ys[0][i] + (time - xs[0]) * slopes[i];
                }
                return;
            } else if(time >= xs[knotCount-1]) {
                fillSlopes(xs[knotCount-1], slopes);
                for(int i=0; i < dims; i++) {
                    values[i] = ys[knotCount-1][i] + (time - xs[knotCount-1]) * slopes[i];
                }
                return;
            }
        } else {
            if(time <= xs[0]) {
                for(int i=0; i < dims; i++) {
                    values[i] = ys[0][i];
                }
                return;
            } else if(time >= xs[knotCount-1]) {
                for(int i=0; i < dims; i++) {
                    values[i] = ys[knotCount-1][i];
                }
                return;
            }
        }

        for(int j=0; j < knotCount-1; j++) {
            // With ascending knots the check below also holds here, with t = 0, and writes the
            // same row.
            if(time == xs[j]) {
                for (int i = 0; i < dims; i++) {
                    values[i] = ys[j][i];
                }
            }

            if(time < xs[j+1]) {
                double t = (time - xs[j]) / (xs[j+1] - xs[j]);
                for(int i=0; i < dims; i++) {
                    values[i] = ys[j][i]*(1-t) + ys[j+1][i]*t;
                }
                return;
            }
        }
    }

    @Override
    public void fillFloats(double time, float[] values) {
        int knotCount = xs.length;
        int dims = ys[0].length;

        if(extrapolate) {
            if(time <= xs[0]) {
                fillSlopes(xs[0], slopes);
                for(int i=0; i < dims; i++) {
                    values[i] = (float)(ys[0][i] + (time - xs[0]) * slopes[i]);
                }
                return;
            } else if(time >= xs[knotCount-1]) {
                fillSlopes(xs[knotCount-1], slopes);
                for(int i=0; i < dims; i++) {
                    values[i] = (float)(ys[knotCount-1][i] + (time - xs[knotCount-1]) * slopes[i]);
                }
                return;
            }
        } else {
            if(time <= xs[0]) {
                for(int i=0; i < dims; i++) {
                    values[i] = (float)ys[0][i];
                }
                return;
            } else if(time >= xs[knotCount-1]) {
                for(int i=0; i < dims; i++) {
                    values[i] = (float)ys[knotCount-1][i];
                }
                return;
            }
        }

        for(int j=0; j < knotCount-1; j++) {
            if(time == xs[j]) {
                for (int i = 0; i < dims; i++) {
                    values[i] = (float)ys[j][i];
                }
            }

            if(time < xs[j+1]) {
                double t = (time - xs[j]) / (xs[j+1] - xs[j]);
                for(int i=0; i < dims; i++) {
                    values[i] = (float)(ys[j][i]*(1-t) + ys[j+1][i]*t);
                }
                return;
            }
        }
    }

    @Override
    public double slopeAt(double time, int dim) {
        int knotCount = xs.length;

        // Clamping gives times outside the range the slope of the first or last segment. On an
        // interior knot the scan stops at the segment ending there, so xs {0, 1, 3} at time 1 uses
        // the slope of [0, 1].
        if(time < xs[0]) time = xs[0];
        else if(time >= xs[knotCount-1]) time = xs[knotCount-1];

        for(int i=0; i < knotCount-1; i++) {
            if(time <= xs[i+1]) {
                double span = xs[i+1] - xs[i];
                return (ys[i+1][dim] - ys[i][dim]) / span;
            }
        }

        // Reached with a single knot, where no segment exists, so extrapolation in valueAt stays
        // flat. Also reached with a NaN time.
        return 0;
    }

    @Override
    public void fillSlopes(double time, double[] slopes) {
        int knotCount = xs.length;
        int dims = ys[0].length;

        if(time <= xs[0]) time = xs[0];
        else if(time >= xs[knotCount-1]) time = xs[knotCount-1];

        // All dimensions take their slope from the same segment, chosen the same way as in
        // slopeAt.
        for(int i=0; i < knotCount-1; i++) {
            if(time <= xs[i+1]) {
                double span = xs[i+1] - xs[i];
                for(int j=0; j < dims; j++) {
                    slopes[j] = (ys[i+1][j] - ys[i][j]) / span;
                }
                return;
            }
        }
    }

    @Override
    public double[] getKnots() {
        // Returns the stored array itself, so writes through it change later interpolation.
        return xs;
    }
}
