// Stand-in for MPAndroidChart (no registry serves it), written from this app's calls.
package com.github.mikephil.charting.utils;

public class MPPointD {
    public double x;
    public double y;

    MPPointD(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
