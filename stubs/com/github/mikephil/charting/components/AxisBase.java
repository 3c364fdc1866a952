// Stand-in for MPAndroidChart (no registry serves it), written from this app's calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.utils.Utils;

import java.util.Locale;

/** An axis: its range (fixed, or taken from the data), its label values and how it is drawn. */
public abstract class AxisBase extends ComponentBase {
    public float[] mEntries = new float[0];
    public float[] mCenteredEntries = new float[0];
    public int mEntryCount;
    public int mDecimals;
    public float mAxisMinimum;
    public float mAxisMaximum;
    public float mAxisRange;
    private boolean customMin;
    private boolean customMax;
    private int labelCount = 6;
    private boolean forceLabels;
    private float granularity = 1f;
    private boolean granularityEnabled;
    private boolean centerAxisLabels;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private boolean drawLabels = true;
    private int gridColor = Color.GRAY;
    private float gridLineWidth = 1f;
    private IAxisValueFormatter valueFormatter;
    private float spaceMin;
    private float spaceMax;

    public int getLabelCount() {
        return labelCount;
    }

    public void setLabelCount(int count) {
        labelCount = Math.max(2, Math.min(25, count));
        forceLabels = false;
    }

    /** With force, exactly count labels are spread evenly from the minimum to the maximum. */
    public void setLabelCount(int count, boolean force) {
        setLabelCount(count);
        forceLabels = force;
    }

    public boolean isForceLabelsEnabled() {
        return forceLabels;
    }

    public float getGranularity() {
        return granularity;
    }

    /** The smallest step between labels; setting it turns it on. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
        granularityEnabled = true;
    }

    public boolean isGranularityEnabled() {
        return granularityEnabled;
    }

    public boolean isCenterAxisLabelsEnabled() {
        return centerAxisLabels;
    }

    public void setCenterAxisLabels(boolean enabled) {
        centerAxisLabels = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    /** No limit lines can be added to this stand-in's axes. */
    public boolean isDrawLimitLinesBehindDataEnabled() {
        return false;
    }

    public int getGridColor() {
        return gridColor;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public float getGridLineWidth() {
        return gridLineWidth;
    }

    /** Width in dp. */
    public void setGridLineWidth(float width) {
        gridLineWidth = Utils.convertDpToPixel(width);
    }

    public IAxisValueFormatter getValueFormatter() {
        if (valueFormatter == null) {
            // This stub's fallback uses String.format with no grouping; the library's default axis
            // formatter uses a DecimalFormat pattern that groups thousands.
            return (value, axis) -> String.format(Locale.getDefault(), "%." + Math.max(0, mDecimals) + "f", value);
        }
        return valueFormatter;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public String getFormattedLabel(int index) {
        return index < 0 || index >= mEntries.length ? "" : getValueFormatter().getFormattedValue(mEntries[index], this);
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public void setAxisMinimum(float min) {
        customMin = true;
        mAxisMinimum = min;
        mAxisRange = Math.abs(mAxisMaximum - min);
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    public void setAxisMaximum(float max) {
        customMax = true;
        mAxisMaximum = max;
        mAxisRange = Math.abs(max - mAxisMinimum);
    }

    public float getSpaceMin() {
        return spaceMin;
    }

    /** Extra room below the data minimum, in axis units. */
    public void setSpaceMin(float space) {
        spaceMin = space;
    }

    public float getSpaceMax() {
        return spaceMax;
    }

    public void setSpaceMax(float space) {
        spaceMax = space;
    }

    /** Takes the range from the data, unless a minimum or maximum was set. */
    public void calculate(float dataMin, float dataMax) {
        float min = customMin ? mAxisMinimum : dataMin - spaceMin;
        float max = customMax ? mAxisMaximum : dataMax + spaceMax;
        if (min == max) {
            max += 1f;
            min -= 1f;
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
        mAxisRange = Math.abs(max - min);
    }

    protected boolean isCustomMin() {
        return customMin;
    }

    protected boolean isCustomMax() {
        return customMax;
    }
}
