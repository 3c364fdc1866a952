// Stand-in for MPAndroidChart (no registry serves it), written from this app's calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.utils.Utils;

public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected float mXOffset = Utils.convertDpToPixel(5f);
    protected float mYOffset = Utils.convertDpToPixel(5f);
    protected float mTextSize = Utils.convertDpToPixel(10f);
    protected int mTextColor = Color.BLACK;

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public float getXOffset() {
        return mXOffset;
    }

    /** Offset in dp. */
    public void setXOffset(float offset) {
        mXOffset = Utils.convertDpToPixel(offset);
    }

    public float getYOffset() {
        return mYOffset;
    }

    /** Offset in dp. */
    public void setYOffset(float offset) {
        mYOffset = Utils.convertDpToPixel(offset);
    }

    public float getTextSize() {
        return mTextSize;
    }

    /** Size in dp. */
    public void setTextSize(float size) {
        // Unlike MPAndroidChart, which clamps the size to 6 to 24 dp before converting, this stub
        // converts any value.
        mTextSize = Utils.convertDpToPixel(size);
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }
}
