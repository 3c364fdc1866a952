// Stand-in for MPAndroidChart (no registry serves it), written from this app's calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public class CandleDataSet extends DataSet<CandleEntry> implements ICandleDataSet {
    private float barSpace = 0.1f;
    private int shadowColor = Color.DKGRAY;
    private float shadowWidth = Utils.convertDpToPixel(3f);
    /**
     * MPAndroidChart starts these colours and the shadow colour at ColorTemplate.COLOR_SKIP, so
     * the set's own colour is drawn; this stub starts them as fixed colours.
     */
    private int increasingColor = Color.GREEN;
    private int decreasingColor = Color.RED;
    private int neutralColor = Color.DKGRAY;
    private Paint.Style increasingPaintStyle = Paint.Style.STROKE;
    private Paint.Style decreasingPaintStyle = Paint.Style.FILL;

    public CandleDataSet(List<CandleEntry> values, String label) {
        super(values, label);
    }

    @Override
    protected float lowOf(CandleEntry e) {
        return e.getLow();
    }

    @Override
    protected float highOf(CandleEntry e) {
        return e.getHigh();
    }

    @Override
    public float getBarSpace() {
        return barSpace;
    }

    /** Space left free on each side of a candle body, in x units (0 to 0.45). */
    public void setBarSpace(float space) {
        barSpace = Math.max(0f, Math.min(0.45f, space));
    }

    @Override
    public int getShadowColor() {
        return shadowColor;
    }

    public void setShadowColor(int color) {
        shadowColor = color;
    }

    @Override
    public float getShadowWidth() {
        return shadowWidth;
    }

    /** Width in dp. */
    public void setShadowWidth(float width) {
        shadowWidth = Utils.convertDpToPixel(width);
    }

    @Override
    public int getIncreasingColor() {
        return increasingColor;
    }

    public void setIncreasingColor(int color) {
        increasingColor = color;
    }

    @Override
    public int getDecreasingColor() {
        return decreasingColor;
    }

    public void setDecreasingColor(int color) {
        decreasingColor = color;
    }

    @Override
    public int getNeutralColor() {
        return neutralColor;
    }

    public void setNeutralColor(int color) {
        neutralColor = color;
    }

    @Override
    public Paint.Style getIncreasingPaintStyle() {
        return increasingPaintStyle;
    }

    public void setIncreasingPaintStyle(Paint.Style style) {
        increasingPaintStyle = style;
    }

    @Override
    public Paint.Style getDecreasingPaintStyle() {
        return decreasingPaintStyle;
    }

    public void setDecreasingPaintStyle(Paint.Style style) {
        decreasingPaintStyle = style;
    }
}
