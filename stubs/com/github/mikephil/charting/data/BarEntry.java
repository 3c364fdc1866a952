// Stand-in for MPAndroidChart (no registry serves it), written from this app's calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Range;

/** A bar, or a stack of values: negatives stack down from zero, positives up. */
public class BarEntry extends Entry {
    private float[] yVals;
    private Range[] ranges;
    private float positiveSum;
    private float negativeSum;

    public BarEntry(float x, float y) {
        super(x, y);
    }

    public BarEntry(float x, float[] vals, Object data) {
        super(x, 0f, data);
        yVals = vals;
        ranges = new Range[vals.length];
        float pos = 0f;
        float neg = 0f;
        for (int i = 0; i < vals.length; i++) {
            float v = vals[i];
            if (v < 0) {
                ranges[i] = new Range(-neg, -neg + v);
                neg -= v;
            } else {
                ranges[i] = new Range(pos, pos + v);
                pos += v;
            }
        }
        positiveSum = pos;
        negativeSum = neg;
        setY(pos - neg);
    }

    public float[] getYVals() {
        return yVals;
    }

    public boolean isStacked() {
        return yVals != null;
    }

    public Range[] getRanges() {
        return ranges;
    }

    public float getPositiveSum() {
        return positiveSum;
    }

    /** The size of the negative part, as a positive number. */
    public float getNegativeSum() {
        return negativeSum;
    }
}
