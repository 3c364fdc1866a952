// Stand-in for MPAndroidChart (no registry serves it), written from this app's calls.
package com.github.mikephil.charting.highlight;

public interface IHighlighter {
    /** The highlight for a touch at these pixels, or null. */
    Highlight getHighlight(float x, float y);
}
