// Stand-in for MPAndroidChart (no registry serves it), written from this app's calls.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    /** Slice labels are not drawn by this stand-in, so the label is not kept. */
    public PieEntry(float value, String label, Object data) {
        super(0f, value, data);
    }

    public float getValue() {
        return getY();
    }
}
