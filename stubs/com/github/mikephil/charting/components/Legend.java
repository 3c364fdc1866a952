// Stand-in for MPAndroidChart (no registry serves it), written from this app's calls.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class Legend extends ComponentBase {
    /**
     * MPAndroidChart's LegendForm also has NONE, EMPTY, DEFAULT and LINE; this stub keeps only
     * these two.
     */
    public enum LegendForm {
        SQUARE,
        CIRCLE
    }

    public enum LegendHorizontalAlignment {
        LEFT,
        CENTER,
        RIGHT
    }

    private List<LegendEntry> entries = new ArrayList<>();
    private boolean custom;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private float xEntrySpace = Utils.convertDpToPixel(6f);
    private boolean wordWrapEnabled;

    public List<LegendEntry> getEntries() {
        return entries;
    }

    /** Entries made from the data, unless custom ones were set. */
    public void setComputedEntries(List<LegendEntry> computed) {
        if (!custom) {
            entries = computed;
        }
    }

    public void setCustom(List<LegendEntry> entries) {
        this.entries = entries;
        custom = true;
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return horizontalAlignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        horizontalAlignment = alignment;
    }

    public float getXEntrySpace() {
        return xEntrySpace;
    }

    /** Space between entries in dp. */
    public void setXEntrySpace(float space) {
        xEntrySpace = Utils.convertDpToPixel(space);
    }

    public boolean isWordWrapEnabled() {
        return wordWrapEnabled;
    }

    public void setWordWrapEnabled(boolean enabled) {
        wordWrapEnabled = enabled;
    }
}
