/*
 * Collects (time, value) points in parallel arrays that double in size as needed.
 * buildInterpolator sorts the points by time with an in-place quicksort, keeps one point per
 * distinct time, scales times by 0.01 and builds a CurveFit from them. getInterpolatedValue and
 * getInterpolatedDerivative read that CurveFit, so they depend on buildInterpolator having run
 * with at least one point.
 */
package unnamed;

import java.lang.reflect.Array;
import java.text.DecimalFormat;
import java.util.Arrays;

public abstract class PiecewiseCurve {
    public int count;
    public androidx.constraintlayout.core.motion.utils.CurveFit interpolator;
    public String label;
    public int[] times = new int[10];
    public float[] values = new float[10];

    /**
     * Sorts times ascending and moves each value with its time, so both arrays stay paired.
     */
    public static abstract class QuickSorter {
        public static void swap(int[] timeArray, float[] valueArray, int i, int j) {
            int temp = timeArray[i];
            timeArray[i] = timeArray[j];
            timeArray[j] = temp;
            float temp2 = valueArray[i];
            valueArray[i] = valueArray[j];
            valueArray[j] = temp2;
        }

        /**
         * Uses the last time in the range as pivot, moves every time not above it to the left, and
         * returns the pivot's final index. For times [3, 1, 2], only 1 moves left, the pivot swaps
         * into index 1, giving [1, 2, 3] and return 1.
         */
        public static int partition(int[] timeArray, float[] valueArray, int left, int right) {
            int part = timeArray[right];
            int hold_left = left;
            int i = left;
            while (i < right) {
                if (timeArray[i] <= part) {
                    swap(timeArray, valueArray, hold_left, i);
                    hold_left++;
                }
                i++;
            }
            swap(timeArray, valueArray, hold_left, right);
            return hold_left;
        }

        // Iterative quicksort; the stack holds (right, left) pairs of ranges still to sort.
        public static void sortRange(int[] timeArray, float[] valueArray, int left, int right) {
            // Each partition replaces the current pair with the left subrange and pushes the right
            // one; a range with left >= right is simply popped.
            int[] rangeStack = new int[timeArray.length + 10];
            rangeStack[0] = right;
            rangeStack[1] = left;
            int pointer = 2;
            while (pointer > 0) {
                int rangeLeft = rangeStack[pointer - 1];
                int top = pointer - 2;
                int rangeRight = rangeStack[top];
                if (rangeLeft < rangeRight) {
                    int partition = partition(timeArray, valueArray, rangeLeft, rangeRight);
                    rangeStack[top] = partition - 1;
                    rangeStack[pointer - 1] = rangeLeft;
                    rangeStack[pointer] = rangeRight;
                    rangeStack[pointer + 1] = partition + 1;
                    pointer += 2;
                    continue;
                }
                pointer = top;
            }
        }
    }

    public PiecewiseCurve() {
    }

    public float getInterpolatedValue(float time) {
        return (float) this.interpolator.getPos(time, 0);
    }

    public float getInterpolatedDerivative(float time) {
        return (float) this.interpolator.getSlope(time, 0);
    }

    public void addPoint(int time, float value) {
        // Capacity starts at 10, so the 11th point grows both arrays to 20.
        if (this.times.length < this.count + 1) {
            this.times = Arrays.copyOf(this.times, this.times.length * 2);
            this.values = Arrays.copyOf(this.values, this.values.length * 2);
        }
        this.times[this.count] = time;
        this.values[this.count] = value;
        this.count++;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void buildInterpolator(int splineType) {
        // With no points, the interpolator is left as it was, which is null if it was never built.
        if (this.count == 0) {
            return;
        }
        QuickSorter.sortRange(this.times, this.values, 0, this.count - 1);
        // Counts distinct times, which is valid only because the sort has placed equal times next
        // to each other.
        int unique = 1;
        for (int i = 1; i < this.count; i++) {
            if (this.times[i - 1] != this.times[i]) {
                unique++;
            }
        }
        double[] tium = new double[unique];
        double[][] valueArray = (double[][]) Array.newInstance((Class<?>) Double.TYPE, unique, 1);
        int j = 0;
        for (int i2 = 0; i2 < this.count; i2++) {
            // Of equal times, only the first after sorting is kept; the sort is not stable, so
            // which duplicate value survives depends on partitioning.
            if (i2 <= 0 || this.times[i2] != this.times[i2 - 1]) {
                // Times are scaled by 0.01, so a time of 150 becomes 1.5.
                tium[j] = this.times[i2] * 0.01d;
                valueArray[j][0] = this.values[i2];
                j++;
            }
        }
        this.interpolator = androidx.constraintlayout.core.motion.utils.CurveFit.get(splineType, tium, valueArray);
    }

    @Override
    public String toString() {
        String str = this.label;
        // Values print with at most two decimals, so 0.125 prints as 0.12 under DecimalFormat's
        // default half-even rounding.
        DecimalFormat df_obj = new DecimalFormat("##.##");
        for (int i = 0; i < this.count; i++) {
            str = str + "[" + this.times[i] + " , " + df_obj.format(this.values[i]) + "] ";
        }
        return str;
    }
}
