/*
 * An abstract multi-component curve evaluated at a parameter t. The create factory picks the
 * implementation by type: 0 gives a CustomFunction, 2 or a single knot gives a ConstantSpline, and
 * any other type gives a LinearInterpolator. createIntegerSpline always builds an ArcSpline.
 * Callers either read one component or fill caller-supplied arrays with values or slopes for every
 * component at once.
 */
package unnamed;

public abstract class Spline {
    /**
     * A curve that returns the same value vector for every t. Its slopes are all zero and its only
     * knot is y.
     */
    public static class ConstantSpline extends Spline {
        public double[] values;
        public double y;

        public ConstantSpline(double y, double[] values) {
            this.y = y;
            this.values = values;
        }

        @Override // unnamed.Spline
        public double valueAt(double t, int component) {
            return this.values[component];
        }

        @Override // unnamed.Spline
        public void fillValues(double t, double[] out) {
            // out must be at least values.length long, or arraycopy throws.
            double[] dArr = this.values;
            System.arraycopy(dArr, 0, out, 0, dArr.length);
        }

        @Override // unnamed.Spline
        public void fillFloats(double t, float[] out) {
            // Writes one float per component, narrowing each double. out must hold at least
            // values.length entries.
            int i = 0;
            while (true) {
                double[] dArr = this.values;
                if (i >= dArr.length) {
                    return;
                }
                out[i] = (float) dArr[i];
                i++;
            }
        }

        @Override // unnamed.Spline
        public double slopeAt(double t, int component) {
            return 0.0d;
        }

        @Override // unnamed.Spline
        public void fillSlopes(double t, double[] v) {
            int i = 0;
            while (true) {
                double[] dArr = this.values;
                if (i >= dArr.length) {
                    return;
                }
                v[i] = 0.0d;
                i++;
            }
        }

        @Override // unnamed.Spline
        public double[] getKnots() {
            double[] d = {this.y};
            return d;
        }
    }

    public static Spline create(int type, double[] knots, double[][] v) {
        // A single knot forces the constant case, whatever type was asked for. For example,
        // create(1, {0.5}, v) returns a ConstantSpline with knot 0.5 and values v[0].
        boolean singlePoint = knots.length == 1;
        if (singlePoint) {
            type = 2;
        }
        switch (type) {
            case 0:
                return new CustomFunction(knots, v);
            case 1:
            default:
                return new LinearInterpolator(knots, v);
            case 2:
                return new ConstantSpline(knots[0], v[0]);
        }
    }

    public static Spline createIntegerSpline(int[] modes, double[] pos, double[][] v) {
        return new ArcSpline(modes, pos, v);
    }

    public abstract void fillFloats(double t, float[] out);

    public abstract void fillSlopes(double t, double[] out);

    public abstract void fillValues(double t, double[] out);

    public abstract double[] getKnots();

    public abstract double slopeAt(double t, int component);

    public abstract double valueAt(double t, int component);
}
