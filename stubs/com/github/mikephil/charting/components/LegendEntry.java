// Stand-in for MPAndroidChart (no registry serves it), written from this app's calls.
package com.github.mikephil.charting.components;

public class LegendEntry {
    public String label;
    public Legend.LegendForm form = Legend.LegendForm.SQUARE;
    /** Size in dp; NaN takes the legend's own. */
    public float formSize = Float.NaN;
    public int formColor;
}
