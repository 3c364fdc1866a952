// Stand-in for MPAndroidChart (no registry serves it), written from this app's calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** A labelled list of entries with its colours and drawing options; keeps the min and max of its values. */
public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    protected List<T> mValues;
    private final String label;
    private List<Integer> mColors = new ArrayList<>();
    private boolean visible = true;
    private boolean highlightEnabled = true;
    private int highLightColor = Color.rgb(255, 187, 115);
    private boolean drawHorizontalHighlight = true;
    private boolean drawVerticalHighlight = true;
    private boolean drawValues = true;
    private IValueFormatter valueFormatter;
    private float valueTextSize = Utils.convertDpToPixel(9f);
    private float yMin, yMax, xMin, xMax;

    public DataSet(List<T> values, String label) {
        mValues = values == null ? new ArrayList<T>() : values;
        this.label = label;
        // MPAndroidChart's data sets start with the colour rgb(140, 234, 255), while this stub
        // starts with a different blue.
        mColors.add(Color.rgb(66, 165, 245));
        calcMinMax();
    }

    public List<T> getValues() {
        return mValues;
    }

    public void setValues(List<T> values) {
        mValues = values;
        calcMinMax();
    }

    protected float lowOf(T e) {
        return e.getY();
    }

    protected float highOf(T e) {
        return e.getY();
    }

    @Override
    public void calcMinMax() {
        yMin = xMin = Float.MAX_VALUE;
        yMax = xMax = -Float.MAX_VALUE;
        for (T e : mValues) {
            yMin = Math.min(yMin, lowOf(e));
            yMax = Math.max(yMax, highOf(e));
            xMin = Math.min(xMin, e.getX());
            xMax = Math.max(xMax, e.getX());
        }
    }

    @Override
    public float getYMin() {
        return yMin;
    }

    @Override
    public float getYMax() {
        return yMax;
    }

    @Override
    public float getXMin() {
        return xMin;
    }

    @Override
    public float getXMax() {
        return xMax;
    }

    @Override
    public T getEntryForIndex(int index) {
        return index >= 0 && index < mValues.size() ? mValues.get(index) : null;
    }

    @Override
    public T getEntryForXValue(float x, float y) {
        T best = null;
        float bestDx = Float.MAX_VALUE;
        for (T e : mValues) {
            float dx = Math.abs(e.getX() - x);
            if (dx < bestDx || (dx == bestDx && !Float.isNaN(y) && Math.abs(e.getY() - y) < Math.abs(best.getY() - y))) {
                bestDx = dx;
                best = e;
            }
        }
        return best;
    }

    @Override
    public int getEntryIndex(Entry e) {
        return mValues.indexOf(e);
    }

    @Override
    public int getEntryCount() {
        return mValues.size();
    }

    @Override
    public YAxis.AxisDependency getAxisDependency() {
        // Always LEFT with no setter, unlike MPAndroidChart, which keeps a settable dependency per
        // set.
        return YAxis.AxisDependency.LEFT;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    @Override
    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }

    @Override
    public int getHighLightColor() {
        return highLightColor;
    }

    public void setHighLightColor(int color) {
        highLightColor = color;
    }

    public void setDrawHorizontalHighlightIndicator(boolean enabled) {
        drawHorizontalHighlight = enabled;
    }

    public void setDrawVerticalHighlightIndicator(boolean enabled) {
        drawVerticalHighlight = enabled;
    }

    @Override
    public boolean isDrawHorizontalHighlightIndicatorEnabled() {
        return drawHorizontalHighlight;
    }

    @Override
    public boolean isDrawVerticalHighlightIndicatorEnabled() {
        return drawVerticalHighlight;
    }

    @Override
    public List<Integer> getColors() {
        return mColors;
    }

    public void setColors(List<Integer> colors) {
        mColors = colors;
    }

    public void setColor(int color) {
        mColors = new ArrayList<>();
        mColors.add(color);
    }

    @Override
    public int getColor() {
        return mColors.get(0);
    }

    @Override
    public int getColor(int index) {
        return mColors.get(index % mColors.size());
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    /** Entries carry no icons in this stand-in, so there are none to show or hide. */
    public void setDrawIcons(boolean enabled) {
    }

    @Override
    public IValueFormatter getValueFormatter() {
        if (valueFormatter == null) {
            // MPAndroidChart's default formatter groups digits; this one formats one decimal in
            // the default locale with no grouping.
            return (value, entry, index, handler) -> String.format(Locale.getDefault(), "%.1f", value);
        }
        return valueFormatter;
    }

    @Override
    public void setValueFormatter(IValueFormatter formatter) {
        valueFormatter = formatter;
    }

    @Override
    public float getValueTextSize() {
        return valueTextSize;
    }

    /** Size in dp. */
    @Override
    public void setValueTextSize(float size) {
        valueTextSize = Utils.convertDpToPixel(size);
    }
}
