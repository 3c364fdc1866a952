// Stand-in for MPAndroidChart (no registry serves it), written from this app's calls.
package com.github.mikephil.charting.buffer;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Range;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/** The rectangles of a bar data set, four values each (left, top, right, bottom), still in chart values. */
public class BarBuffer {
    public final float[] buffer;
    protected int index;
    protected float phaseX = 1f;
    protected float phaseY = 1f;
    protected float mBarWidth = 1f;
    protected final boolean mContainsStacks;
    protected boolean mInverted;

    public BarBuffer(int size, int dataSetCount, boolean containsStacks) {
        buffer = new float[size];
        mContainsStacks = containsStacks;
    }

    public void setPhases(float phaseX, float phaseY) {
        this.phaseX = phaseX;
        this.phaseY = phaseY;
    }

    /** Bars of several data sets are drawn over each other here, not grouped side by side. */
    public void setDataSet(int index) {
    }

    public void setInverted(boolean inverted) {
        mInverted = inverted;
    }

    public void setBarWidth(float width) {
        mBarWidth = width;
    }

    /** The number of values filled by the last feed. */
    public int size() {
        return index;
    }

    public void feed(IBarDataSet data) {
        index = 0;
        float half = mBarWidth / 2f;
        int count = (int) Math.ceil(data.getEntryCount() * phaseX);
        for (int i = 0; i < count; i++) {
            BarEntry e = data.getEntryForIndex(i);
            if (mContainsStacks && e.isStacked()) {
                for (Range r : e.getRanges()) {
                    add(e.getX() - half, r.from, e.getX() + half, r.to);
                }
            } else {
                add(e.getX() - half, 0f, e.getX() + half, e.getY());
            }
        }
    }

    private void add(float left, float from, float right, float to) {
        if (index + 4 > buffer.length) {
            return;
        }
        float high = Math.max(from, to) * phaseY;
        float low = Math.min(from, to) * phaseY;
        buffer[index++] = left;
        buffer[index++] = mInverted ? low : high;
        buffer[index++] = right;
        buffer[index++] = mInverted ? high : low;
    }
}
