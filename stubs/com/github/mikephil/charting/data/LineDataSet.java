// Stand-in for MPAndroidChart (no registry serves it), written from this app's calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    public enum Mode {
        LINEAR,
        CUBIC_BEZIER,
        HORIZONTAL_BEZIER
    }

    private Mode mode = Mode.LINEAR;
    private float lineWidth = Utils.convertDpToPixel(2.5f);
    private boolean drawCircles = true;
    private boolean drawCircleHole = true;
    private float circleRadius = Utils.convertDpToPixel(4f);
    private final float circleHoleRadius = Utils.convertDpToPixel(2f);
    private final List<Integer> circleColors = new ArrayList<>();
    private boolean drawFilled;
    private int fillColor = Color.rgb(66, 165, 245);
    private int fillAlpha = 85;
    private Drawable fillDrawable;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
        circleColors.add(Color.rgb(66, 165, 245));
    }

    @Override
    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }

    /** Width in dp. */
    public void setLineWidth(float width) {
        // Any width is converted as given here, unlike MPAndroidChart, which first clamps the
        // width to between 0 and 10 dp.
        lineWidth = Utils.convertDpToPixel(width);
    }

    @Override
    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    @Override
    public boolean isDrawCircleHoleEnabled() {
        return drawCircleHole;
    }

    public void setDrawCircleHole(boolean enabled) {
        drawCircleHole = enabled;
    }

    @Override
    public float getCircleRadius() {
        return circleRadius;
    }

    /** Radius in dp. */
    public void setCircleRadius(float radius) {
        // Every radius is accepted here, unlike MPAndroidChart, which ignores radii below 1 dp and
        // logs an error.
        circleRadius = Utils.convertDpToPixel(radius);
    }

    @Override
    public float getCircleHoleRadius() {
        return circleHoleRadius;
    }

    public void setCircleColor(int color) {
        circleColors.clear();
        circleColors.add(color);
    }

    @Override
    public int getCircleColor(int index) {
        return circleColors.get(index % circleColors.size());
    }

    @Override
    public int getCircleColorCount() {
        return circleColors.size();
    }

    @Override
    public int getCircleHoleColor() {
        // Always white in this stub, while MPAndroidChart keeps a hole colour that
        // setCircleHoleColor changes and that is white by default.
        return Color.WHITE;
    }

    @Override
    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    public void setDrawFilled(boolean enabled) {
        drawFilled = enabled;
    }

    @Override
    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int color) {
        fillColor = color;
        fillDrawable = null;
    }

    @Override
    public int getFillAlpha() {
        return fillAlpha;
    }

    /** 0 to 255. */
    public void setFillAlpha(int alpha) {
        fillAlpha = alpha;
    }

    @Override
    public Drawable getFillDrawable() {
        return fillDrawable;
    }

    public void setFillDrawable(Drawable drawable) {
        fillDrawable = drawable;
    }
}
