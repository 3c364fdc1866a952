// Stand-in for MPAndroidChart (no registry serves it), written from this app's calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    private int highLightAlpha = 120;

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }

    @Override
    protected float lowOf(BarEntry e) {
        return e.isStacked() ? -e.getNegativeSum() : e.getY();
    }

    @Override
    protected float highOf(BarEntry e) {
        return e.isStacked() ? e.getPositiveSum() : e.getY();
    }

    @Override
    public int getStackSize() {
        int size = 1;
        for (BarEntry e : mValues) {
            if (e.isStacked()) {
                size = Math.max(size, e.getYVals().length);
            }
        }
        return size;
    }

    @Override
    public boolean isStacked() {
        return getStackSize() > 1;
    }

    /**
     * Fixed here, while MPAndroidChart keeps border colour, border width and shadow colour in
     * fields with setters, starting from these same values.
     */
    @Override
    public int getBarBorderColor() {
        return Color.BLACK;
    }

    @Override
    public float getBarBorderWidth() {
        return 0f;
    }

    @Override
    public int getBarShadowColor() {
        return Color.rgb(215, 215, 215);
    }

    @Override
    public int getHighLightAlpha() {
        return highLightAlpha;
    }

    public void setHighLightAlpha(int alpha) {
        highLightAlpha = alpha;
    }
}
