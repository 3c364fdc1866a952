// Stand-in for MPAndroidChart (no registry serves it), written from this app's calls.
package com.github.mikephil.charting.highlight;

/** One segment of a stacked bar, in values. */
public final class Range {
    public final float from;
    public final float to;

    public Range(float from, float to) {
        this.from = from;
        this.to = to;
    }
}
