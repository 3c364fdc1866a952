// Stand-in for MPAndroidChart (no registry serves it), written from this app's calls.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.Paint;

import com.github.mikephil.charting.data.CandleEntry;

public interface ICandleDataSet extends IDataSet<CandleEntry> {
    float getBarSpace();

    int getShadowColor();

    float getShadowWidth();

    int getIncreasingColor();

    int getDecreasingColor();

    int getNeutralColor();

    Paint.Style getIncreasingPaintStyle();

    Paint.Style getDecreasingPaintStyle();
}
