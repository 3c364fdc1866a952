/*
 * Holds a named list of points and evaluates a curve through a SplineState. build, on a non-empty
 * list, sorts the points and installs a fresh SplineState sized to their count; getValue and
 * getDerivative delegate to whatever state is installed. SplineState fits a Spline through
 * per-point (x, y, z) rows over time and combines it with a WaveformCurve, so value = x + wave(t,
 * y) * z.
 */
package unnamed;

import java.lang.reflect.Array;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

public abstract class SplineSeries {

    public String name;
    public int mode = 0;
    public String unit = null;
    public Spline spline;
    public int kind = 0;
    public ArrayList points = new ArrayList<>();
    public SplineState state;

    public abstract static class DataPoint {}

    /**
     * Needs a state installed by build and prepared.
     */
    public float getDerivative(float value) {
        return (float) this.state.slopeAt(value);
    }

    public float getValue(float value) {
        return (float) this.state.valueAt(value);
    }

    public void setName(String name) {
        this.name = name;
    }

    public void build(float f) {
        int size = this.points.size();
        // An empty list leaves spline and state unchanged.
        if (size == 0) {
            return;
        }
        Collections.sort(this.points, new Comparator() {
            public int compareDataPoints(DataPoint first, DataPoint second) {
                throw null;
            }

            @Override
            public int compare(Object obj, Object obj2) {
                ListCardItemUtils.checkNotNull(obj);
                ListCardItemUtils.checkNotNull(obj2);
                return compareDataPoints(null, null);
            }
        });
        double[] times = new double[size];
        int[] dimensions = {size, 3};
        double[][] coefficients = (double[][]) Array.newInstance(Double.TYPE, dimensions);
        // The state takes mode as its order and wave shape, unit as the wave name and kind as its
        // index, with one slot per point.
        SplineState splineState = new SplineState(this.mode, this.unit, this.kind, size);
        this.state = splineState;
        Iterator iterator = this.points.iterator();
        // Any stored point aborts the build.
        if (iterator.hasNext()) {
            ListCardItemUtils.checkNotNull(iterator.next());
            throw null;
        }
        this.state.prepare(f);
        this.spline = Spline.create(0, times, coefficients);
    }

    public boolean isFlagged() {
        return this.kind == 1;
    }

    @Override
    public String toString() {
        String str = this.name;
        new DecimalFormat("##.##");
        Iterator it = this.points.iterator();
        if (it.hasNext()) {
            ListCardItemUtils.checkNotNull(it.next());
            new StringBuilder().append(str).append("[");
            throw null;
        }
        return str;
    }

    /**
     * Arrays xs, ys, zs, ts and tangents share index i per point; values and derivs exist only
     * after prepare, so prepare must run before valueAt or slopeAt.
     */
    public static class SplineState {
        public double[] values;
        public double[] derivs;
        public int order;
        public Spline spline;
        public float range;
        public WaveformCurve helper;
        public double[] ts;
        public float[] zs;
        public float[] tangents;
        public float[] xs;
        public float[] ys;
        public float[] weights;
        public final int idxA = 0;
        public final int idxB = 1;
        public final int idxC = 2;
        public final int index;

        public SplineState(int mode, String name, int kind, int capacity) {
            this.helper = new WaveformCurve();
            this.order = mode;
            this.index = kind;
            this.helper.setWaveShape(mode, name);
            this.zs = new float[capacity];
            this.ts = new double[capacity];
            this.tangents = new float[capacity];
            this.xs = new float[capacity];
            this.ys = new float[capacity];
            this.weights = new float[capacity];
        }

        /**
         * Returns derivs[0] + wave(t, values[1]) * derivs[2] + wave'(t, values[1], derivs[1]) *
         * values[2], the product-rule derivative of what valueAt returns.
         */
        public double slopeAt(float t) {
            double time = t;
            // With no spline the slopes are zero, leaving only the wave terms, computed from
            // values as last left by valueAt or prepare.
            if (this.spline != null) {
                this.spline.fillSlopes(time, this.derivs);
                this.spline.fillValues(time, this.values);
            } else {
                double[] slopes = this.derivs;
                slopes[0] = 0.0d;
                slopes[1] = 0.0d;
                slopes[2] = 0.0d;
            }
            double value2 = this.helper.getWaveValue(time, this.values[1]) * this.derivs[2];
            double derivative = this.helper.getDerivative(time, this.values[1], this.derivs[1]) * this.values[2];
            double value = this.derivs[0];
            return value + value2 + derivative;
        }

        /**
         * With a spline, x, y, z are interpolated at slc; without one the first point's are used.
         * x = 2, z = 0.5 and a wave value of 1 give 2.5.
         */
        public double valueAt(float slc) {
            if (this.spline != null) {
                this.spline.fillValues(slc, this.values);
            } else {
                double[] current = this.values;
                current[0] = this.xs[0];
                current[1] = this.ys[0];
                current[2] = this.zs[0];
            }
            double d = this.values[0];
            double value = this.values[1];
            return d + (this.helper.getWaveValue(slc, value) * this.values[2]);
        }

        public void prepare(float range) {
            this.range = range;
            int[] dimensions = {this.ts.length, 3};
            double[][] table = (double[][]) Array.newInstance(Double.TYPE, dimensions);
            // Only indices 0..2 are read in this class, though both hold point count plus two.
            this.values = new double[this.zs.length + 2];
            this.derivs = new double[this.zs.length + 2];
            // Repeats an end tangent at 0 or 1 when the times stop short, so times {0.2, 0.8} give
            // the wave four points; at least one point is needed, as ts[0] is read.
            if (this.ts[0] > 0.0d) {
                this.helper.addPoint(0.0d, this.tangents[0]);
            }
            int last = this.ts.length - 1;
            if (this.ts[last] < 1.0d) {
                this.helper.addPoint(1.0d, this.tangents[last]);
            }
            for (int i = 0; i < table.length; i++) {
                double[] row = table[i];
                row[0] = this.xs[i];
                row[1] = this.ys[i];
                row[2] = this.zs[i];
                this.helper.addPoint(this.ts[i], this.tangents[i]);
            }
            this.helper.normalize();
            // A single point yields no spline, so valueAt uses that point's x, y, z.
            if (this.ts.length <= 1) {
                this.spline = null;
            } else {
                this.spline = Spline.create(0, this.ts, table);
            }
        }
    }
}
