/*
 * Holds timed three-component sample points and turns them into a Spline, with a periodic wave
 * function alongside. Points live in the parallel arrays times and values up to pointCount;
 * buildCurve sorts them by time, drops repeated times and hands positions scaled by 0.01 to
 * Spline.create together with startTime. get evaluates one of seven wave shapes, selected by
 * waveShape, at a phase and does not use the points.
 */
package unnamed;

import java.lang.reflect.Array;
import java.text.DecimalFormat;

public abstract class WaveCurve {

    public int[] times = new int[10];
    public float[][] values = new float[10][3];
    public int pointCount;
    public Spline interpolator;
    public String label;
    public float[] scratch = new float[3];

    public boolean dirty = false;
    public long startTime;

    public int waveShape = 0;

    public static float TWO_PI = (float) (3.141592653589793d * 2.0d);
    public float lastValue = Float.NaN;

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * For phase in [0,1): 1 is a square wave (sign of sine), 2 a triangle from -1 at phase 0 to 1
     * at 0.5, 3 a sawtooth starting at 0, reaching 1 just before 0.5 and jumping to -1, 4 the
     * negation of 3, 5 cosine, 6 one minus a squared triangle, any other value sine. Shape 6 at
     * phase 0.25 gives a triangle of 0 and returns 1; at phase 0 it returns 0.
     */
    public float get(float phase) {
        float offset;
        switch (this.waveShape) {
            case 1:
                return (float) Math.signum(Math.sin(phase * TWO_PI));
            case 2:
                offset = Math.abs(phase * 4.0f % 4.0f - 2.0f);
                break;
            case 3:
                return (phase * 2.0f + 1.0f) % 2.0f - 1.0f;
            case 4:
                offset = (phase * 2.0f + 1.0f) % 2.0f;
                break;
            case 5:
                return (float) Math.cos(phase * TWO_PI);
            case 6: {
                float triangle = 1.0f - Math.abs(phase * 4.0f % 4.0f - 2.0f);
                offset = triangle * triangle;
                break;
            }
            default:
                return (float) Math.sin(phase * TWO_PI);
        }
        return 1.0f - offset;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void buildCurve(int mode) {
        int count = this.pointCount;
        // With no points it only prints an error, leaving any earlier interpolator in place.
        if (count == 0) {
            System.err.println("Error no points added to " + this.label);
            return;
        }
        // Sorting moves each value row with its time, so rows stay paired; the quicksort is not
        // stable, so among rows sharing a time the one kept below is not chosen by insertion
        // order.
        PointSorter.sort(this.times, this.values, 0, count - 1);
        int distinctCount = 1;
        for (int index = 1; index < count; index++) {
            int[] sortedTimes = this.times;
            if (sortedTimes[index] != sortedTimes[index - 1]) {
                distinctCount++;
            }
        }
        if (distinctCount == 0) {
            distinctCount = 1;
        }
        double[] positions = new double[distinctCount];
        double[][] points = (double[][]) Array.newInstance(double.class, new int[]{distinctCount, 3});
        int pointIndex = 0;
        for (int index = 0; index < this.pointCount; index++) {
            int[] sortedTimes = this.times;
            // Keeps the first row of each run of equal times; positions scale times by 0.01, so
            // time 50 becomes 0.5.
            if (index <= 0 || sortedTimes[index] != sortedTimes[index - 1]) {
                positions[pointIndex] = ((double) this.times[index]) * 0.01d;
                double[] point = points[pointIndex];
                float[] value = this.values[index];
                point[0] = value[0];
                point[1] = value[1];
                point[2] = value[2];
                pointIndex++;
            }
        }
        this.interpolator = Spline.create(this.startTime, positions, points);
    }

    @Override
    public String toString() {
        // Produces the label, then one "[time , a b c] " group per point, with values shown to at
        // most two decimals.
        String text = this.label;
        DecimalFormat decimalFormat = new DecimalFormat("##.##");
        for (int i = 0; i < this.pointCount; i++) {
            text = text + "[" + this.times[i] + " , " + decimalFormat.format(this.values[i][0]) + " " + decimalFormat.format(this.values[i][1]) + " " + decimalFormat.format(this.values[i][2]) + "] ";
        }
        return text;
    }

    // Iterative quicksort of the keys, moving the matching value rows along.
    public abstract static class PointSorter {
        /**
         * Sorts keys[low..high] inclusive. The stack holds (end, start) pairs; a split replaces
         * the current pair with the left part and pushes the right part, which is processed next.
         */
        public static void sort(int[] keys, float[][] rows, int low, int high) {
            int[] stack = new int[(keys.length + 10)];
            stack[0] = high;
            stack[1] = low;
            int top = 2;
            while (top > 0) {
                int startSlot = top - 1;
                int start = stack[startSlot];
                int endSlot = top - 2;
                int end = stack[endSlot];
                if (start < end) {
                    int pivot = partition(keys, rows, start, end);
                    stack[endSlot] = pivot - 1;
                    stack[startSlot] = start;
                    stack[top] = end;
                    stack[top + 1] = pivot + 1;
                    top += 2;
                } else {
                    top = endSlot;
                }
            }
        }

        /**
         * Lomuto partition around keys[high]: keys 3,1,2 become 1,2,3, and index 1, where the
         * pivot 2 lands, is returned.
         */
        public static int partition(int[] keys, float[][] rows, int low, int high) {
            int pivotKey = keys[high];
            int store = low;
            while (low < high) {
                if (keys[low] <= pivotKey) {
                    swap(keys, rows, store, low);
                    store++;
                }
                low++;
            }
            swap(keys, rows, store, high);
            return store;
        }

        public static void swap(int[] keys, float[][] rows, int first, int second) {
            int key = keys[first];
            keys[first] = keys[second];
            keys[second] = key;
            float[] row = rows[first];
            rows[first] = rows[second];
            rows[second] = row;
        }
    }
}
